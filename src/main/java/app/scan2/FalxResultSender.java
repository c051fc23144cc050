/*
 * Delivers the results of a finished scan to the engine service. When onScanFinished fires, it
 * binds to BDFalxService and sends one Messenger message with code 1005 for each result, each
 * tagged with the request id given at construction. It then unbinds. Progress callbacks are
 * ignored.
 */
package app.scan2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.lantavia.scanner.server.BDFalxService;

import java.util.ArrayList;

import scan.ResultRequest;

public class FalxResultSender implements ScanCallback {
    public final FalxScanner scanner;
    /**
     * This id is copied into every outgoing message so that the service can match each result to
     * its request.
     */
    public final int requestId;

    public FalxResultSender(FalxScanner scanner, int requestId) {
        this.scanner = scanner;
        this.requestId = requestId;
    }

    @Override
    public void onPackageProgress(int total, String filepath, int result) {

    }

    @Override
    public void onScanFinished(final ArrayList<ScanResult2> results) {
        final Intent intent = new Intent(scanner.context, BDFalxService.class);
        // Binding is asynchronous, so results are only sent once onServiceConnected runs;
        // BIND_AUTO_CREATE starts the service if it is not running.
        scanner.context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className,
                                           IBinder service) {
                Messenger messengerService = new Messenger(service);
                // An empty results list still binds and then unbinds at once, without sending
                // anything.
                for (ScanResult2 result : results) {
                    ResultRequest request = new ResultRequest(requestId, result);
                    serialize(messengerService, request, 1005);
                }
                // Unbinding happens only after the loop, once every result has been handed to
                // send.
                scanner.context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    private static void serialize(Messenger messengerService, ResultRequest result, int requestType) {
        // The message's what field carries the request type, and arg1 and arg2 are both 0.
        Message msg = Message.obtain(null, requestType, 0, 0);
        Bundle bundle = new Bundle();
        bundle.putInt("request_id", result.requestId);
        bundle.putSerializable("result", result.result);
        msg.setData(bundle);
        try {
            messengerService.send(msg);
        } catch (RemoteException e) {
            Log.getStackTraceString(e);
        }
    }
}
