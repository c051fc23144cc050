/*
 * Handles two message codes on top of ScanHandler for a FalxScanner session: 1003 switches back to
 * the legacy scanner after an incomplete scan, and 1004 runs a legacy scan over the given targets.
 * For 1003 it stamps the scan time on ScannerManager, posts a ScanErrorEvent on the default
 * EventBus and stores scanner type 0. It then detaches every running request from the connector,
 * kills the scan process and posts a ProcessWaitTask on the scanner's main handler to carry those
 * requests on. Any other code goes to ScanHandler.
 */
package app.scan2;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.license.DeviceInfo;
import app.scan.ScanReporter;
import events.ScanErrorEvent;
import org.greenrobot.eventbus.EventBus;

public class LegacyScanHandler extends ScanHandler {
    public LegacyScanHandler(Context context, FalxScanner session) {
        super(context, session);
    }

    @Override
    public void handleMessage(Message message) {
        Bundle bundle = message.getData();
        // Both values are read before the switch, so every case, including the default, sees them;
        // a missing key reads as 0.
        int requestId = bundle.getInt("request_id");
        int scanType = bundle.getInt("scan_type");

        switch(message.what) {
            // scan is sent again to legacy scanner because an incomplete scan was encountered
            case 1003: {
                Throwable exception = (Throwable)bundle.getSerializable("exception");
                String lastFileMd5 = bundle.getString("last_file_md5");
                ArrayList<String> targets = bundle.getStringArrayList("target");
                int pid = bundle.getInt("PID");

                if (ScannerManager.isInitialized()) {
                    ScanReporter reporter = ScannerManager.getInstance().callback;
                }
                String.format("Scan revert message for req_id %d", requestId);
                // The session passed to the constructor is a FalxScanner, so this cast and the one
                // in case 1004 rely on that.
                FalxScanner scanner = (FalxScanner)session;
                ScanReporter reporter = ScannerManager.getInstance().callback;
                ScannerManager manager = ScannerManager.getInstance();
                manager.recentlyScanned = true;
                manager.lastScanTime = System.currentTimeMillis();
                EventBus.getDefault().post(new ScanErrorEvent(exception, lastFileMd5));
                DeviceInfo.getDeviceId(manager.context).toLowerCase(Locale.ENGLISH);
                if (exception.getMessage() == null) {
                    new RuntimeException("reverting to legacy scanner because of an incomplete scan");
                }
                // Scanner type 0 is stored before the requests are moved, so anything that reads
                // the setting afterwards sees the legacy choice.
                ScanUtils.setScannerType(manager.context, 0);

                // drop all running requests and hand them over to the rescan task
                ConcurrentHashMap<Integer, ScanServiceConnection> connections =
                        new ConcurrentHashMap<>((ConcurrentHashMap) scanner.connector.connectionsByRequest);
                // The key set comes from the copy, so removing entries from the connector's own
                // map in the loop below does not change what is iterated, and the copied
                // connections still reach the task.
                Set<Integer> requestIds = connections.keySet();
                for (int id : requestIds) {
                    scanner.connector.remove(id);
                }
                android.os.Process.killProcess(pid);
                // The task gets the detached ids and connections along with this message's request
                // id, targets and scan type, and runs later on the main handler rather than inside
                // this message.
                FalxScanner.ProcessWaitTask task = scanner.new ProcessWaitTask(pid, requestIds, connections, requestId,
                        targets, scanType, scanner.pendingRequests);
                scanner.mainHandler.post(task);
                break;
            }

            // rescan the targets with the legacy scanner
            case 1004: {
                if (ScannerManager.isInitialized()) {
                    ScanReporter reporter = ScannerManager.getInstance().callback;
                }
                String.format("Scan legacy message for req_id %d", requestId);
                ArrayList<String> targets = bundle.getStringArrayList("target");
                FalxScanner fsession = (FalxScanner)session;
                ScanReporter reporter = ScannerManager.getInstance().callback;
                // Scan mode 6 is passed as it is, and each result goes back through a
                // FalxResultSender bound to this message's request id.
                new LegacyScanner(fsession.context).startScan(6, targets, new FalxResultSender(fsession, requestId));

                break;
            }

            default:
                super.handleMessage(message);
        }
    }
}
