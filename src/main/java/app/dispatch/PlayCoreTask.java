package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import trace.StackFilter;
import packs.ContextSource;
import packs.FrameFilter;
import packs.PackExtractor;
import packs.PackFetcher;
import packs.PackInfo;
import packs.PackLocation;
import packs.PackManager;
import packs.PackNotFoundException;
import packs.PatchApplier;
import packs.PatchSource;
import packs.PackSessionLoader;
import packs.ChunkIntent;
import packs.SessionEntry;
import packs.SessionManager;
import packs.SliceInfo;
import packs.StatusChecks;
import packs.Executable;
import inject.ChunkStore;
import inject.ChunkStoreFactory;
import inject.KeyBuilder;
import inject.Provider;
import cancel.CancelTask;
import component.ComponentHelper;
import signals.SignalEvent;

/**
 * One class serves several unrelated roles. mode records which constructor ran and decides how
 * statusCode, rawBody and payload are read. execute2 handles modes 2 and 3 itself and sends every
 * other mode to the provider switch keyed by statusCode.
 */
public class PlayCoreTask implements Executable, Provider, StackFilter {
    public int mode;
    public Object payload;

    /**
     * The HTTP status code of a response; other modes use it as a variant or a depth limit.
     */
    public int statusCode;
    /**
     * Raw body of the response from the server; other modes keep their source object here.
     */
    public Object rawBody;


    /**
     * Mode 1: statusCode holds the progress percent and rawBody holds the message.
     */
    public PlayCoreTask(View view, int logProgressPercent, String msg) {
        this.mode = 1;
        this.payload = view;
        this.statusCode = logProgressPercent;
        this.rawBody = msg;
    }
    /**
     * Same as the three-argument form with no message, so rawBody stays null.
     */
    public PlayCoreTask(View view, int logProgressPercent) {
        this.mode = 1;
        this.payload = view;
        this.statusCode = logProgressPercent;
        this.rawBody = null;
    }
    /**
     * Mode 2 check form. statusCode 0 makes execute2 only report whether the bundle may be
     * applied; it changes nothing.
     */
    public PlayCoreTask(SessionManager manager, Bundle bundle) {
        this.mode = 2;
        this.statusCode = 0;
        this.rawBody = manager;
        this.payload = bundle;
    }
    /**
     * The byte array only selects this overload and is never read. statusCode 1 makes execute2
     * apply the bundle to the session map.
     */
    public PlayCoreTask(SessionManager manager, Bundle bundle, byte[] bytes) {
        this.mode = 2;
        this.statusCode = 1;
        this.rawBody = manager;
        this.payload = bundle;
    }
    /**
     * With mode 3 and statusCode 1, execute2 returns the newest session for each name in names.
     */
    public PlayCoreTask(SessionManager manager, List names) {
        this.mode = 3;
        this.statusCode = 1;
        this.rawBody = manager;
        this.payload = names;
    }
    /**
     * Mode 4 builds objects from providers, and the array parameter of the other overloads only
     * picks statusCode. The byte[] and int[] overloads store their first argument in payload, the
     * others in rawBody. The first argument is the PackManager provider for variant 0, the
     * ContextSource for 1 to 3, and the extractor provider for 4.
     */
    public PlayCoreTask(Provider rawBody, Provider payload) {
        this.mode = 4;
        this.statusCode = 0;
        this.rawBody = rawBody;
        this.payload = payload;
    }
    public PlayCoreTask(Provider payload, Provider rawBody, byte[] bytes) {
        this.mode = 4;
        this.statusCode = 1;
        this.payload = payload;
        this.rawBody = rawBody;
    }
    public PlayCoreTask(Provider rawBody, Provider payload, char[] chars) {
        this.mode = 4;
        this.statusCode = 2;
        this.rawBody = rawBody;
        this.payload = payload;
    }
    public PlayCoreTask(Provider payload, Provider rawBody, int[] ints) {
        this.mode = 4;
        this.statusCode = 4;
        this.payload = payload;
        this.rawBody = rawBody;
    }
    public PlayCoreTask(Provider rawBody, Provider payload, short[] shorts) {
        this.mode = 4;
        this.statusCode = 3;
        this.rawBody = rawBody;
        this.payload = payload;
    }
    /**
     * Mode 5: traces longer than maxDepth go through the filters in order, with
     * FrameFilter(maxDepth, 1) as the last resort.
     */
    public PlayCoreTask(int maxDepth, StackFilter[] filters) {
        this.mode = 5;
        this.statusCode = maxDepth;
        this.rawBody = filters;
        this.payload = new FrameFilter(maxDepth, 1);
    }
    @Override
    public StackTraceElement[] filterStackTrace(StackTraceElement[] stackTraceElementArr) {
        // A trace already within maxDepth is returned as it is, without running any filter.
        if (stackTraceElementArr.length <= this.statusCode) {
            return stackTraceElementArr;
        }
        StackTraceElement[] stackTraceElementarray = stackTraceElementArr;
        // each filter is tried on the original trace until one is short enough
        for (StackFilter stackFilter : (StackFilter[]) this.rawBody) {
            // With maxDepth 10 and a 25-frame trace, a first filter giving 14 and a second giving
            // 8 stop the loop before a third runs, and 8 frames are returned.
            if (stackTraceElementarray.length <= this.statusCode) {
                break;
            }
            stackTraceElementarray = stackFilter.filterStackTrace(stackTraceElementArr);
        }
        // Reached only when no filter got within maxDepth. FrameFilter then works on the last
        // filter's output, not on the original trace.
        if (stackTraceElementarray.length > this.statusCode) {
            stackTraceElementarray = ((FrameFilter) this.payload).filterStackTrace(stackTraceElementarray);
        }
        return stackTraceElementarray;
    }
    @Override
    public Object execute2() {
        boolean z = false;
        switch (this.mode) {
            case 2:
                // session state update carried by a bundle
                if (this.statusCode != 0) {
                    SessionManager manager = (SessionManager) this.rawBody;
                    Bundle bundle = (Bundle) this.payload;
                    Objects.requireNonNull(manager);
                    // A missing session_id reads as 0, and the update path then rejects the
                    // bundle.
                    int sessionId = bundle.getInt("session_id");
                    if (sessionId == 0) {
                        z = false;
                    } else {
                        Map<Integer, SessionEntry> map = manager.sessions;
                        Integer key = sessionId;
                        if (map.containsKey(key)) {
                            SessionEntry entry = manager.getSession(sessionId);
                            PackInfo packageInfo = entry.packInfo;
                            String packageName = packageInfo.packName;
                            packageName = KeyBuilder.pathKey("status", packageName);
                            int otherBundleStatus = bundle.getInt(packageName);
                            // A stale bundle leaves the local status as it was; the service is
                            // told again about the locally held state. Status 6 is the value the
                            // mode 3 cancel path writes.
                            if (StatusChecks.conflictsWith(packageInfo.status, otherBundleStatus)) {
                                SessionManager.logger.log(3, "Found stale update for session %s with status %d.", new Object[]{key, Integer.valueOf(packageInfo.status)});
                                PackInfo packageInfo2 = entry.packInfo;
                                String packageName2 = packageInfo2.packName;
                                int status = packageInfo2.status;
                                switch (status) {
                                    case 6:
                                        manager.service.get().cancelPacks(Arrays.asList(packageName2));
                                        break;
                                    case 4:
                                        manager.service.get().completeSession(sessionId, packageName2);
                                        break;
                                    case 5:
                                        manager.service.get().failSession(sessionId);
                                        break;
                                }
                            } else {
                                // The bundle's status is adopted first, so the removal and
                                // notification below see the new value.
                                packageInfo.status = otherBundleStatus;
                                if (StatusChecks.isCodeGroupB(otherBundleStatus)) {
                                    manager.removeSession(sessionId);
                                    manager.listener.notifyPackChanged(entry.packInfo.packName);
                                } else {
                                    for (SliceInfo slice : entry.packInfo.slices) {
                                        String chunksIntents = KeyBuilder.nestedKey("chunk_intents", entry.packInfo.packName, slice.sliceId);
                                        List<Intent> intentParcels = bundle.getParcelableArrayList(chunksIntents);
                                        if (intentParcels == null) {
                                            intentParcels = Collections.emptyList();
                                        }
                                        // Intents are matched to slice.chunks by position, so the
                                        // bundle must not list more intents than the slice has
                                        // chunks. A null intent, or one without data, leaves its
                                        // chunk unchanged.
                                        for (int j = 0; j < intentParcels.size(); j++) {
                                            if (intentParcels.get(j) != null && ( (Intent) intentParcels.get(j)).getData() != null) {
                                                slice.chunks.get(j).available = true;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Unknown session: a new entry is built entirely from the bundle.
                            // Missing slice or intent lists count as empty, and a null intent
                            // gives a ChunkIntent built with false.
                            String d = SessionManager.packNameOf(bundle);
                            long l = bundle.getLong(KeyBuilder.pathKey("pack_version", d));
                            int i3 = bundle.getInt(KeyBuilder.pathKey("status", d));
                            long l2 = bundle.getLong(KeyBuilder.pathKey("total_bytes_to_download", d));
                            List<String> slices = bundle.getStringArrayList(KeyBuilder.pathKey("slice_ids", d));
                            List<String> list = slices == null ? Collections.emptyList() : slices;

                            List<SliceInfo> arrayList = new ArrayList<>();
                            for (String str : list) {
                                String chunkKey = KeyBuilder.nestedKey("chunk_intents", d, str);
                                List<Intent> intents = bundle.getParcelableArrayList(chunkKey);
                                List<ChunkIntent> combinedEntries = new ArrayList<>();
                                if (intents == null) {
                                    intents = Collections.emptyList();
                                }
                                for (Intent intent : intents) {
                                    combinedEntries.add( new ChunkIntent( intent != null ) );
                                }
                                String str2 = bundle.getString(KeyBuilder.nestedKey("uncompressed_hash_sha256", d, str));
                                long j2 = bundle.getLong(KeyBuilder.nestedKey("uncompressed_size", d, str));
                                int dictVersion = bundle.getInt(KeyBuilder.nestedKey("patch_format", d, str), 0);
                                SliceInfo sliceInfo;
                                // A nonzero patch_format wins. The compression format is then
                                // stored as 0 and compression_format is not read.
                                if (dictVersion != 0) {
                                    sliceInfo = new SliceInfo(str, str2, j2, combinedEntries, 0, dictVersion);
                                } else {
                                    int i5 = bundle.getInt(KeyBuilder.nestedKey("compression_format", d, str), 0);
                                    sliceInfo = new SliceInfo(str, str2, j2, combinedEntries, i5, 0);
                                }
                                arrayList.add(sliceInfo);
                            }
                            PackInfo packInfo = new PackInfo(d, l, i3, l2, arrayList);
                            SessionEntry sessionEntry = new SessionEntry(sessionId, bundle.getInt("app_version_code"), packInfo);
                            manager.sessions.put(sessionId, sessionEntry);
                        }
                        // Both an updated session and a newly recorded one report true.
                        z = true;
                    }
                } else {
                    SessionManager manager = (SessionManager) this.rawBody;
                    Bundle bundle = (Bundle) this.payload;
                    Objects.requireNonNull(manager);
                    int sessionId = bundle.getInt("session_id");
                    // A bundle without a session_id, or for an unknown session, is accepted.
                    if (sessionId != 0) {
                        Map<Integer, SessionEntry> map = manager.sessions;
                        Integer key = sessionId;
                        if (map.containsKey(key)) {
                            SessionEntry entry = manager.sessions.get(key);
                            // Once a session is at status 6, every further bundle for it is
                            // rejected.
                            if (entry.packInfo.status == 6) {
                                return Boolean.FALSE;
                            }
                            int otherBundleStatus = bundle.getInt(KeyBuilder.pathKey("status", SessionManager.packNameOf(bundle)));
                            // Otherwise the bundle is accepted unless its status conflicts with
                            // the stored one.
                            return !StatusChecks.conflictsWith(entry.packInfo.status, otherBundleStatus);
                        }
                    }
                    z = true;
                }
                Boolean z2 = z;
                return z2;
            case 3:
                HashMap hashMap;
                if (this.statusCode != 0) {
                    // newest session for each requested pack
                    SessionManager manager = (SessionManager) this.rawBody;
                    List<String> packNames = (List) this.payload;
                    Objects.requireNonNull(manager);
                    hashMap = new HashMap();
                    for (SessionEntry entry : manager.sessions.values()) {
                        String packName = entry.packInfo.packName;
                        if (packNames.contains(packName)) {
                            SessionEntry sessionEntry = (SessionEntry) hashMap.get(packName);
                            // The entry with the highest sessionId per pack is kept; for example,
                            // sessions 3 and 7 for one pack leave 7. Packs with no session are
                            // absent from the result.
                            int i = -1;
                            if (sessionEntry != null) {
                                i = sessionEntry.sessionId;
                            }
                            if (i < entry.sessionId) {
                                hashMap.put(packName, entry);
                            }
                        }
                    }
                } else {
                    // cancel the requested packs and report their statuses
                    SessionManager manager = (SessionManager) this.rawBody;
                    List<String> stringArrayList = (List) this.payload;
                    Map<String, SessionEntry> latest = (Map<String, SessionEntry>) manager.runTask(new PlayCoreTask(manager, stringArrayList));
                    hashMap = new HashMap();
                    for (String str : stringArrayList) {
                        SessionEntry sessionEntry2 = latest.get(str);
                        if (sessionEntry2 == null) {
                            // A pack with no session is reported with status 8.
                            hashMap.put(str, 8);
                        } else {
                            if (StatusChecks.isSpecialType1(sessionEntry2.packInfo.status)) {
                                try {
                                    // Status is set to 6 before the CancelTask is queued and the
                                    // listener is called, so both of them, and the value reported
                                    // below, already see it.
                                    sessionEntry2.packInfo.status = 6;
                                    manager.executorProvider.get().execute(new CancelTask(manager, sessionEntry2));
                                    manager.listener.notifyPackChanged(str);
                                } catch (PackNotFoundException e2) {
                                    SessionManager.logger.log(4, "Session %d with pack %s does not exist, no need to cancel.", new Object[]{sessionEntry2.sessionId, str});
                                }
                            }
                            // A pack not in a cancellable state is reported with its current
                            // status.
                            hashMap.put(str, Integer.valueOf(sessionEntry2.packInfo.status));
                        }
                    }
                }
                return hashMap;
            default:
                switch (this.statusCode) {
                    case 0:
                        // The PackManager provider runs first. The null check comes only after the
                        // component states are set, so they change even when it yields null.
                        Object obj2 = ((Provider) this.rawBody).execute2();
                        Context context3 = ((ContextSource) this.payload).execute2();
                        PackManager packManager = (PackManager) obj2;
                        ComponentHelper.setEnabledState(context3.getPackageManager(), new ComponentName(context3.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"), 4);
                        ComponentHelper.setEnabledState(context3.getPackageManager(), new ComponentName(context3.getPackageName(), "com.google.android.play.core.assetpacks.ExtractionForegroundService"), 4);
                        int dialogCode = PlayCoreDialogWrapperActivity.b;
                        ComponentHelper.setEnabledState(context3.getPackageManager(), new ComponentName(context3.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
                        Objects.requireNonNull(packManager, "Cannot return null from a non-@Nullable @Provides method");
                        return packManager;
                    case 1:
                        Context context4 = ((ContextSource) this.payload).execute2();
                        PackExtractor assetPackExtractor = (PackExtractor) ((Provider) this.rawBody).execute2();
                        PackFetcher assetPackFetcher = new PackFetcher(context4, assetPackExtractor);
                        return assetPackFetcher;
                    case 2:
                        // From variant 2 on, the roles flip: rawBody is the ContextSource and
                        // payload is the provider.
                        Context context5 = ((ContextSource) this.rawBody).execute2();
                        PatchSource patchSource = (PatchSource) ((Provider) this.payload).execute2();
                        PatchApplier assetPatchApplier = new PatchApplier(context5, patchSource);
                        return assetPatchApplier;
                    case 3:
                        Context context6 = ((ContextSource) this.rawBody).execute2();
                        PackLocation packLocation = (PackLocation) ((Provider) this.payload).execute2();
                        PackExtractor extractor2 = new PackExtractor(context6, packLocation);
                        return extractor2;
                    default:
                        // Here payload supplies the extractor and rawBody is handed to
                        // ChunkStoreFactory.
                        Object obj3 = ((Provider) this.payload).execute2();
                        ChunkStore store = ChunkStoreFactory.create((Provider) this.rawBody);
                        PackSessionLoader assetPackLoader = new PackSessionLoader((PackExtractor) obj3, store);
                        return assetPackLoader;
                }

        }
    }
}
