/*
 * One callback object stands in for several task interfaces, and the constructor used sets kind
 * and decides what the three untyped fields hold. call() persists an event and then schedules its
 * context. apply() either writes one event into SQLite, capped by a storage limit and split into
 * chunks when the payload is large, or reads cursor rows back into stored events. onSuccess()
 * resolves a config string from the active or default namespace, and then() decides whether to
 * fetch and activate a newer container. Each entry point casts the fields to the types its kind's
 * constructor stored, so calling it on a different kind fails with ClassCastException.
 */
package app.di2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.f0_2;

import com.pushwoosh.internal.event.Subscription;

import common.BiCallback;
import configstore.ConfigContainer;
import configstore.ConfigStore;
import app.core.Logger2;
import dispatch.NotifyListenerTask;
import encoding.Encoding;
import eventstore.EventStore;
import eventstore.StoredEvent;
import app.player.AppExtensionsKt;
import firebaseconfig.ActivateContinuation;
import firebaseconfig.RemoteConfigComponent;
import guard.SyncGuard;
import priority.PriorityMapper;
import scheduling.TransportScheduler;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskContinuation;
import tasks.Tasks;
import transport.EventPayload;
import transport.PersistedEvent;
import transport.TransportContext;
import transport.TransportEvent;
import util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

public final class DelegatingTask implements OnSuccessListener, SyncGuard.CriticalSection, EventStore.Callback, TaskContinuation, com.pushwoosh.internal.platform.utils.b_2 {

    // 0: config value lookup, 1: scheduled persist, 2: event insert, 3: event load,
    // 4: activate continuation, 5: subscription update
    public final int kind;
    /**
     * Untyped slots whose runtime types come from the constructor that set kind; the entry methods
     * cast them back without checking.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 1, used by call(): the scheduler, the context to schedule, and the event to persist.
     */
    public DelegatingTask(TransportScheduler arg1, TransportContext arg2, TransportEvent arg3) {
        this.kind = 1;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
    }

    /**
     * Kind 2, used by apply() with an SQLiteDatabase argument to insert the event under its
     * context.
     */
    public DelegatingTask(EventStore arg1, TransportContext arg2, TransportEvent arg3) {
        this.kind = 2;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
    }

    /**
     * Kind 3, used by apply() with a Cursor argument; the given list is filled in place and no new
     * list is returned.
     */
    public DelegatingTask(EventStore arg1, List arg2, TransportContext arg3) {
        this.kind = 3;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
    }

    /**
     * Kind 4, used by then(): the second task's result is the container that may be fetched, and
     * the third task's result is what it is compared against.
     */
    public DelegatingTask(RemoteConfigComponent arg1, Task arg2, Task arg3) {
        this.kind = 4;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
    }

    /**
     * Kind 5, used by a(String), which passes both subscriptions on together with the string.
     */
    public DelegatingTask(com.pushwoosh.d_2 arg1, Subscription arg2, Subscription arg3) {
        this.kind = 5;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
    }

    /**
     * Kind 0, used by onSuccess(): the key to look up, and the holder that receives the resolved
     * string.
     */
    public DelegatingTask(RemoteConfigManagerImpl arg1, String arg2, f0_2 arg3) {
        this.kind = 0;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
    }

    @Override
    public final Object apply(Object obj) {
        // Only kind 2 is matched here; every other kind falls into the default branch, which
        // treats the fields as a kind 3 event load.
        switch (kind) {
            case 2: {
                EventStore eventStore = (EventStore) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                TransportEvent transportEvent = (TransportEvent) this.third;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Encoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                // Used bytes are page_size times page_count. For example, 4096 × 250 = 1,024,000;
                // if that is at or above the max storage size, -1 is returned and no row is
                // written.
                long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // the store is full: the event is dropped
                if (eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                        >= eventStore.config.getMaxStorageSize()) {
                    return -1L;
                }
                // An existing context row is reused. Otherwise a new one is inserted with
                // next_request_ms 0, the priority mapped to an int, and the extras Base64-encoded
                // with flag 0, only when extras are present.
                Long existingContextId = eventStore.getTransportContextId(database, transportContext);
                long contextId;
                if (existingContextId != null) {
                    contextId = existingContextId;
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", transportContext.getBackendName());
                    contextValues.put("priority", Integer.valueOf(PriorityMapper.toInt(transportContext.getPriority())));
                    contextValues.put("next_request_ms", Integer.valueOf(0));
                    if (transportContext.getExtras() != null) {
                        contextValues.put("extras", Base64.encodeToString(transportContext.getExtras(), 0));
                    }
                    contextId = database.insert("transport_contexts", null, contextValues);
                }
                int maxBlobSize = eventStore.config.getMaxBlobSize();
                byte[] payload = transportEvent.getEncodedPayload().bytes;
                // An event is inline when the payload fits the max blob size. Inline rows keep the
                // payload themselves, while other rows store an empty array and put the bytes in
                // event_payloads.
                boolean inline = payload.length <= maxBlobSize;
                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", Long.valueOf(contextId));
                eventValues.put("transport_name", transportEvent.getTransportName());
                eventValues.put("timestamp_ms", Long.valueOf(transportEvent.getEventMillis()));
                eventValues.put("uptime_ms", Long.valueOf(transportEvent.getUptimeMillis()));
                eventValues.put("payload_encoding", transportEvent.getEncodedPayload().encoding.name);
                eventValues.put("code", transportEvent.getCode());
                eventValues.put("num_attempts", Integer.valueOf(0));
                eventValues.put("inline", Boolean.valueOf(inline));
                eventValues.put("payload", inline ? payload : new byte[0]);
                long eventId = database.insert("events", null, eventValues);
                if (!inline) {
                    // payloads too large for one row are split into numbered chunks
                    int chunkCount = (int) Math.ceil((double) payload.length / maxBlobSize);
                    // With a 2500-byte payload and a 1000-byte limit, ceil(2.5) = 3 chunks: bytes
                    // 0–1000, 1000–2000 and 2000–2500, numbered 1, 2 and 3. The last chunk is cut
                    // short by Math.min.
                    for (int chunk = 1; chunk <= chunkCount; chunk++) {
                        byte[] chunkBytes = Arrays.copyOfRange(payload, (chunk - 1) * maxBlobSize, Math.min(chunk * maxBlobSize, payload.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(eventId));
                        chunkValues.put("sequence_num", Integer.valueOf(chunk));
                        chunkValues.put("bytes", chunkBytes);
                        database.insert("event_payloads", null, chunkValues);
                    }
                }
                // Each metadata entry becomes one row tied to the new event id; an empty map adds
                // no rows.
                for (Map.Entry entry : (java.util.Set<Map.Entry>) Collections.unmodifiableMap(transportEvent.getMetadata()).entrySet()) {
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(eventId));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, metadataValues);
                }
                // Returns the id of the inserted events row, the value the caller gets back for
                // this write.
                return eventId;
            }
            // Cursor columns are read by position: 0 id, 1 transport name, 2 timestamp, 3 uptime,
            // 4 encoding name, 5 inline payload, 6 code, 7 inline flag.
            default: {
                EventStore eventStore = (EventStore) this.first;
                List list = (List) this.second;
                TransportContext transportContext = (TransportContext) this.third;
                Cursor cursor = (Cursor) obj;
                Encoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                Objects.requireNonNull(eventStore);
                // Each row becomes a StoredEvent appended to the list. The method returns null
                // because its result is the filled list.
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(0);
                    boolean z = cursor.getInt(7) != 0;
                    PersistedEvent.Builder newBuilder = new PersistedEvent.Builder();
                    newBuilder.metadata = new HashMap();
                    newBuilder.setTransportName(cursor.getString(1));
                    newBuilder.setEventMillis(cursor.getLong(2));
                    newBuilder.setUptimeMillis(cursor.getLong(3));
                    if (z) {
                        String string = cursor.getString(4);
                        // A null encoding name falls back to DEFAULT_ENCODING; the chunked branch
                        // does the same below.
                        Encoding encoding = string == null ? EventStore.DEFAULT_ENCODING : new Encoding(string);
                        newBuilder.setPayload(new EventPayload(encoding, cursor.getBlob(5)));
                    } else {
                        String string2 = cursor.getString(4);
                        Encoding encoding2 = string2 == null ? EventStore.DEFAULT_ENCODING : new Encoding(string2);
                        // Ordering by sequence_num joins the chunks in the order the insert path
                        // numbered them.
                        Cursor query = eventStore.getDatabase().query("event_payloads",
                                new String[]{"bytes"},
                                "event_id = ?",
                                new String[]{String.valueOf(j)},
                                null,
                                null,
                                "sequence_num");
                        byte[] bArr;
                        try {
                            ArrayList arrayList = new ArrayList();
                            int i = 0;
                            int i2 = 0;
                            // The first pass sums the chunk lengths so the array is sized exactly,
                            // and the second copies each chunk at a running offset. Chunks of
                            // 1000, 1000 and 500 give 2500 bytes at offsets 0, 1000 and 2000; with
                            // no chunks, the array is empty.
                            while (query.moveToNext()) {
                                byte[] blob = query.getBlob(0);
                                arrayList.add(blob);
                                i2 += blob.length;
                            }
                            bArr = new byte[i2];
                            for (int i4 = 0; i4 < arrayList.size(); i4++) {
                                byte[] bArr2 = (byte[]) arrayList.get(i4);
                                System.arraycopy(bArr2, 0, bArr, i, bArr2.length);
                                i += bArr2.length;
                            }
                        } finally {
                            // The chunk cursor is closed even when reading it throws.
                            query.close();
                        }
                        newBuilder.setPayload(new EventPayload(encoding2, bArr));
                    }
                    // code is set only when the column is non-null; otherwise the builder's own
                    // value stays.
                    if (!cursor.isNull(6)) {
                        newBuilder.code = cursor.getInt(6);
                    }
                    list.add(new StoredEvent(j, transportContext, newBuilder.build()));
                }
                return null;
            }
        }
    }

    @Override
    public final Object call() {
        // Kind 1: the event is persisted first and its context is scheduled afterwards.
        TransportScheduler transportScheduler = (TransportScheduler) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        TransportEvent transportEvent = (TransportEvent) this.third;
        transportScheduler.store.persist(transportContext, transportEvent);
        transportScheduler.scheduler.schedule(transportContext, 1);
        return null;
    }

    @Override
    public final void onSuccess(Object obj) {
        RemoteConfigManagerImpl remoteConfigManagerImpl = (RemoteConfigManagerImpl) this.first;
        String str = (String) this.second;
        f0_2 resultHolder = (f0_2) this.third;
        Boolean bool = (Boolean) obj;
        Preconditions.checkNotNullParameter(remoteConfigManagerImpl, "this$0");
        Preconditions.checkNotNullParameter(str, "$key");
        Preconditions.checkNotNullParameter(resultHolder, "\u0024res");
        // The lookup goes to the active namespace first; a missing key makes getString throw
        // JSONException, which is mapped to null.
        ConfigStore configStore = ((RemoteConfigComponent) remoteConfigManagerImpl.firebaseConfig.getValue()).store;
        ConfigContainer orDefault = ConfigStore.getContainer(configStore.activeNamespace);
        String string;
        if (orDefault != null) {
            try {
                string = orDefault.configs.getString(str);
            } catch (JSONException e) {
                string = null;
            }
        } else {
            string = null;
        }
        // When the active namespace has the key, each registered listener is queued on the store's
        // executor with the key and the active container. Iteration holds the listeners lock.
        if (string != null) {
            ConfigContainer container = ConfigStore.getContainer(configStore.activeNamespace);
            if (container != null) {
                synchronized (configStore.listeners) {
                    for (BiCallback<String, ConfigContainer> listener : configStore.listeners) {
                        configStore.executor.execute(new NotifyListenerTask(listener, str, container));
                    }
                }
            }
        } else {
            // Fallback order: the active value, then the default namespace's value, then a logged
            // warning and an empty string. So the holder never receives null.
            ConfigContainer orDefault2 = ConfigStore.getContainer(configStore.defaultNamespace);
            String str2 = null;
            if (orDefault2 != null) {
                try {
                    str2 = orDefault2.configs.getString(str);
                } catch (JSONException e) {
                    // no default value for this key
                }
            }
            if (str2 != null) {
                string = str2;
            } else {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String", str));
                string = "";
            }
        }
        // The resolved string is logged with the success message and then handed to the result
        // holder.
        Logger2.INSTANCE.withTag(AppExtensionsKt.getLogTag(remoteConfigManagerImpl)).recordException(Preconditions.concat("get config: success value = ", string), true);
        resultHolder.j(string);
    }

    @Override
    public final Object then(Task previous) {
        RemoteConfigComponent remoteConfigComponent = (RemoteConfigComponent) this.first;
        Task task = (Task) this.second;
        Task task2 = (Task) this.third;
        Objects.requireNonNull(remoteConfigComponent);
        if (!task.isSuccessful() || task.getResult() == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        ConfigContainer configContainer = (ConfigContainer) task.getResult();
        if (task2.isSuccessful()) {
            ConfigContainer configContainer2 = (ConfigContainer) task2.getResult();
            if (configContainer2 != null && configContainer.fingerprint.equals(configContainer2.fingerprint)) {
                return Tasks.forResult(Boolean.FALSE);
            }
        }
        return remoteConfigComponent.fetchHandler.fetch(configContainer).onSuccessTask(remoteConfigComponent.executor, new ActivateContinuation(remoteConfigComponent, 1));
    }

    @Override
    public final void a(String str) {
        com.pushwoosh.d_2.g((com.pushwoosh.d_2) this.first, (Subscription) this.second, (Subscription) this.third, str);
    }
}
