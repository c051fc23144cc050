/*
 * Sits between the scan engine and a server scan task. requestInfo answers items that have a
 * cached verdict from the cache and sends the rest to the server in one batch. reportResult stores
 * cacheable verdicts and fills in the matching ScanResult2. scanProgress turns engine progress
 * into a percentage and forwards it. pendingByPath links these steps: entries parsed in
 * scanWithCache are looked up by path in cacheVerdict to supply the md5 and package name for the
 * cache row.
 */
package app.scan;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;

import com.lantavia.antimalware.falx.BDAVSDKCallbackInterfaceInternal;
import com.lantavia.antimalware.falx.callback.ScanCallback;
import com.lantavia.scanner.server.BDFalxService;
import com.lantavia.scanner.server.BDScanService;
import com.lantavia.scanner.server.ServerScanTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import app.cache.VerdictCache;
import app.scan2.ScanResult2;

import org.json.JSONException;
import org.json.JSONObject;

import scan.ScanUtils;

public class ScanCallbackHandler implements BDAVSDKCallbackInterfaceInternal {

    public final ScanCallback scanner;
    public final VerdictCache cache;
    public final ScanReporter logger;

    /**
     * Written by scanWithCache and read by cacheVerdict. A later request for the same path
     * replaces the entry, and this class never removes entries.
     */
    public final HashMap<String, PendingScan> pendingByPath = new HashMap<>();

    public ScanCallbackHandler(ScanCallback scanner, VerdictCache cache,
                               ScanReporter logger) {
        this.scanner = scanner;
        this.cache = cache;
        this.logger = logger;
    }

    /**
     * Construct a cached JSON response: type and payload length as little-endian ints,
     * followed by the JSON bytes
     *
     * @return response array
     */
    public final byte[] buildErrorPayload(int errorCode, String errorMessage) {
        JSONObject response = new JSONObject();
        try {
            response.put("code", errorCode);
            response.put("message", errorMessage);
            response.put("cached", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String responseStr = response.toString();
        // The length is counted in encoded bytes, not chars. A 40-byte JSON string gives a 48-byte
        // array: bytes 0-3 hold 2, bytes 4-7 hold 40, and bytes 8-47 hold the JSON.
        byte[] ret = new byte[8 + responseStr.getBytes().length];
        writeInt(0x2, ret, 0);
        writeInt(responseStr.getBytes().length, ret, 4);
        byte[] respBytes = responseStr.getBytes();
        System.arraycopy(respBytes, 0, ret, 8, respBytes.length);

        return ret;
    }

    /**
     * Writes v least significant byte first; for example, 0x01020304 at offset 0 becomes bytes 04
     * 03 02 01. The byte cast keeps only the low 8 bits of each shifted value.
     */
    public final void writeInt(int v, byte[] b, int offset) {
        b[offset + 3] = (byte) (((v) & 0xff000000) >> 24);
        b[offset + 2] = (byte) (((v) & 0x00ff0000) >> 16);
        b[offset + 1] = (byte) (((v) & 0x0000ff00) >> 8);
        b[offset] = (byte) ((v) & 0x000000ff);
    }

    /**
     * Returns an array aligned with in: cached items get a built payload, and the rest are sent
     * together, with each reply written back to its original slot through realIndex. For example,
     * with three items where item 1 is cached, items 0 and 2 are sent, and realRes[0] and
     * realRes[1] land in ret[0] and ret[2].
     */
    public byte[][] scanWithCache(byte[][] in, byte[] itemsMd5, String[] clientInfo) {
        ArrayList<byte[]> real = new ArrayList<>();
        ArrayList<Integer> realIndex = new ArrayList<>();
        byte[][] ret = new byte[in.length][];
        boolean cached = false;

        for (int i = 0; i < in.length; i++) {
            try {
                // When clientInfo is non-null it must be at least as long as in. Items with empty
                // or unparseable info go to the server.
                if (clientInfo != null && !TextUtils.isEmpty(clientInfo[i])) {
                    PendingScan pending = PendingScan.parse(clientInfo[i]);
                    if (pending != null) {
                        // The entry is registered even on a cache miss, so that cacheVerdict can
                        // later find the md5 and package for this path.
                        pendingByPath.put(pending.path, pending);
                        VerdictCache.Entry entry = cache.lookup(pending.md5);
                        if (entry != null) {
                            cached = true;
                            ret[i] = buildErrorPayload(entry.code, entry.message);
                            continue;
                        }
                    }
                }
            } catch (Exception e) {
                // A failure while checking the cache is only reported, and the item then joins the
                // server batch.
                ScanErrors.report(logger, e);
            }

            real.add(in[i]);
            realIndex.add(i);
        }

        // When every item came from the cache, no server request is made.
        if (!real.isEmpty()) {
            byte[][] realRes = ((ServerScanTask) scanner).sendRequest(real.toArray(new byte[0][]), itemsMd5);
            if (null != realRes) {
                for (int i = 0; i < real.size(); i++) {
                    ret[realIndex.get(i)] = realRes[i];
                }
            } else if (!cached) {
                // A null server reply fails the whole call only when nothing came from the cache;
                // otherwise the cached payloads are returned and the server slots stay null.
                return null;
            }
        }

        return ret;
    }

    // store scanning results
    public final void cacheVerdict(byte[] infoBytes) throws JSONException {
        JSONObject infoJson = new JSONObject(new String(infoBytes));

        String path = infoJson.optString("path");
        // Returns without storing unless there is a path, a verdict with a positive cache-ttl, a
        // nonnegative code, a non-empty message, and a pending entry for the path.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        JSONObject verdict = infoJson.optJSONObject("verdict");
        if (verdict == null) {
            return;
        }

        int ttl = verdict.optInt("cache-ttl", -1);
        if (ttl <= 0) {
            return;
        }

        int code = verdict.optInt("code", -1);
        String message = verdict.optString("message");
        PendingScan pending = pendingByPath.get(path);
        if (code < 0 || TextUtils.isEmpty(message) || null == pending) {
            return;
        }

        long ttlSeconds = ttl;
        if (ttlSeconds <= 0L) {
            throw new IllegalArgumentException("invalid ttl");
        }
        // The time is stored in seconds, the same unit as ttl.
        long now = System.currentTimeMillis() / 1000L;
        ContentValues values = new ContentValues();
        values.put("md5", pending.md5);
        values.put("pkg", pending.packageName);
        values.put("c", code);
        values.put("m", message);
        values.put("t", now);
        values.put("ttl", ttlSeconds);
        cache.insert("cache", values);
    }

    /**
     * Caches the verdict and updates the matching scan result
     */
    @Override
    public void reportResult(byte[] resultBytes) {
        try {
            // Caching runs first and its errors are only reported, so a failed cache write does
            // not stop the result from being applied below.
            cacheVerdict(resultBytes);
        } catch (Exception e) {
            ScanErrors.report(logger, e);
        }

        ServerScanTask falxScanningThread = (ServerScanTask) scanner;
        // For scan type 5 or a cancelled scan, the result is not applied, although its verdict may
        // already have been cached above.
        if (falxScanningThread.scanType == 5 || falxScanningThread.isCancelled()) {
            return;
        }

        String resultInfo = new String(resultBytes);
        try {
            JSONObject result = new JSONObject(resultInfo);
            String fullPath = result.optString("path", null);
            if (fullPath == null) {
                return;
            }

            ScanResult2 scanResult = falxScanningThread.results.get(fullPath);
            if (scanResult == null) {
                return;
            }

            JSONObject vJson = result.optJSONObject("verdict");
            if (null == vJson) {
                // A result with no verdict is marked -302, takes its threatName from the error
                // message when there is one, and is not sent to the listener.
                scanResult.resultCode = -302;

                JSONObject e = result.optJSONObject("error");
                if (null != e) {
                    scanResult.threatName = e.optString(
                            "message", "malformed scan result");
                }
            } else if (vJson.optBoolean("legacy", false)) {
                // Legacy verdicts are only queued in pendingTargets; the scan result is left
                // unchanged and not sent.
                falxScanningThread.pendingTargets.add(fullPath);
            } else {
                scanResult.resultCode =
                        ScanUtils.toErrorCode(vJson.optInt("code", -1 & 0xff));
                scanResult.threatName =
                        vJson.optString("message", "malformed scan result");
                scanResult.malicious = 1 == vJson.optInt("snd", 0);
                ((BDScanService.ScanReporter) falxScanningThread.listener).sendResult(scanResult);
            }
        } catch (JSONException ignored) {
            Log.getStackTraceString(ignored);
        }
    }

    @Override
    public byte[][] requestInfo(byte[][] in, byte[] itemsMd5, String[] clientInfo) {
        try {
            // If the cached path throws, the whole original batch goes straight to the server.
            return scanWithCache(in, itemsMd5, clientInfo);
        } catch (Exception e) {
            ScanErrors.report(logger, e);
            return ((ServerScanTask) scanner).sendRequest(in, itemsMd5);
        }
    }

    @Override
    public void scanProgress(String s, String path, int i) {
        ServerScanTask falxScanningThread = (ServerScanTask) scanner;
        // A cancelled scan stops the engine but still runs the rest of this progress step.
        if (falxScanningThread.isCancelled()) {
            falxScanningThread.stopEngine();
        }
        if (falxScanningThread.scanType == 5) {
            return;
        }

        int targetCount = falxScanningThread.packageResults.size();
        // Counts package and file results together, with a floor of 1 so the division below never
        // divides by zero.
        int fileCount = Math.max(falxScanningThread.fileResults.size() + targetCount, 1);
        float percentage;
        int currentLine;
        // In type 3 the value is i times the package count over the total. Otherwise each package
        // counts as 100 and each file as i; for example, 2 packages, 3 files and i = 50 give (200
        // + 150) / 5 = 70.
        if (falxScanningThread.scanType == 3) {
            // indexOf gives -1 for an unknown path, so currentLine becomes 0 and the max below
            // leaves scannedCount unchanged.
            currentLine = falxScanningThread.resultKeys.indexOf(path) + 1;
            percentage = (float) i * falxScanningThread.packageResults.size();
        } else {
            currentLine = falxScanningThread.resultKeys.indexOf(path) + 1;
            percentage = falxScanningThread.packageResults.size() * 100
                    + falxScanningThread.fileResults.size() * i;
        }
        percentage = percentage / fileCount;
        falxScanningThread.scannedCount = Math.max(falxScanningThread.scannedCount, currentLine);
        ScanResult2 scanResult = falxScanningThread.results.get(path);
        if (scanResult != null) {
            ExecutorService executor = BDFalxService.executor;
            Locale locale = Locale.ENGLISH;
            Object[] objectArray = new Object[4];
            objectArray[0] = falxScanningThread.requestId;
            objectArray[1] = 2;
            objectArray[2] = scanResult.packageName;
            int progress = (int) percentage;
            objectArray[3] = progress;
            String.format(locale, "FalxScanningThread reqId %d, progressType %d, package %s, progress %d", objectArray);
            // Progress is forwarded only for paths that have a result entry.
            falxScanningThread.reportProgress(2, scanResult.packageName, progress, falxScanningThread.scannedCount);
        }
        // Set on every call, including for paths that have no result entry.
        falxScanningThread.lastFileMd5 = path;
    }
}
