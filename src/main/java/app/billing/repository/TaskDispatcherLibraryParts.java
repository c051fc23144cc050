package app.billing.repository;

// R8-merged library internals (ExoPlayer, Firebase, data transport, Pushwoosh, SQLite, the billing
// purchases callback of PurchaseRepository) that stood in TaskDispatcher; nothing in the app calls
// them. TaskDispatcher keeps the app's own kinds: the dynamic-link success listener (1), One Tap (2)
// and the buy screens' tab titles (4-7).

import ac.l4_2;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Display;
import androidx.appcompat.widget.k0_2;
import auth.AuthFragment;
import d9.a0_2;
import d9.d0_2;
import d9.s0_2;
import da.v_2;
import i9.y_2;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import pe.b0_2;
import pe.n0_2;
import sa.n_2;
import t8.m_2;
import t8.s_2;
import u9.p_2;
import ui.c0_2;
import ui.k1_2;
import ui.o0_2;
import z8.o_2;
import z8.t_2;

public final class TaskDispatcherLibraryParts implements com.google.android.gms.tasks.OnSuccessListener, k0_2.a_2, TabLayoutMediator.TabConfigurationStrategy, a9.b_2.a_2, o_2.d_2, o_2.b_2, n_2.b_2, a0_2.e_2, sa.f, j9.a_2.d_2, p_2.g_2, v_2.a_2, g9.h.a_2, ta.l_2.a_2.a_3, lc.a_2, lc.h, com.pushwoosh.appevents.a_2.c_2 {

    private final int kind;

    private final Object target;

    /**
     * The stored exception is always handed to the argument's e, whatever kind is set.
     */
    @Override
    public void accept(final Object o) {
        final Exception t = (Exception) this.target;
        ((i9.h.a_2) o).e(t);
    }

    /**
     * Kind 9 sends one request, kind 14 runs a statement, and any other kind fills a map from a
     * cursor.
     */
    @Override
    public Object apply(final Object o) {
        try {
            switch (this.kind) {
                case 9: {
                    final s8.d_2 backend = (s8.d_2) this.target;
                    final s8.d_2.a_2 request = (s8.d_2.a_2) o;
                    e.i_2.d("CctTransportBackend", "Making request to: %s", request.a);
                    final HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30 s; only the read timeout comes from the
                    // backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed here. 301, 302 and 307 are handed back with their
                    // Location, so the caller decides where to resend.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    final String apiKey = request.c;
                    // The key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Connection failures answer 500, encoding failures 400.
                    IOException connectError;
                    // Three labelled blocks sort every failure. Leaving connectFailed ends in the
                    // 500 reply and leaving encodeFailed ends in the 400 reply. Leaving
                    // streamFailed leads to the cleanup below, which closes the raw stream and
                    // rethrows so the error is sorted by type again.
                    connectFailed: {
                        Exception encodeError;
                        encodeFailed: {
                            OutputStream outputStream;
                            Throwable streamError;
                            streamFailed: {
                                OutputStream stream;
                                try {
                                    outputStream = connection.getOutputStream();
                                    try {
                                        stream = new GZIPOutputStream(outputStream);
                                    } catch (Throwable t) {
                                        streamError = t;
                                        break streamFailed;
                                    }
                                } catch (ConnectException | UnknownHostException ex) {
                                    connectError = ex;
                                    break connectFailed;
                                } catch (df.c_2 | IOException ex) {
                                    encodeError = ex;
                                    break encodeFailed;
                                }
                                try {
                                    final df.a_2 encoder = backend.a;
                                    final t8.o_2 batch = request.b;
                                    final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                                    ((ff.d_2) encoder).a(batch, writer);
                                } catch (Throwable t) {
                                    // The gzip stream is closed before rethrowing. A failure while
                                    // closing is attached as suppressed so it does not hide the
                                    // encoding error.
                                    try {
                                        stream.close();
                                    } catch (Throwable closeError) {
                                        try {
                                            t.addSuppressed(closeError);
                                        } catch (Throwable suppressError) {
                                            streamError = suppressError;
                                            break streamFailed;
                                        }
                                    }
                                    try {
                                        throw t;
                                    } catch (Throwable rethrown) {
                                        streamError = rethrown;
                                        break streamFailed;
                                    }
                                }
                                // Closing the gzip stream writes its trailer, which has to happen
                                // before the response is requested.
                                try {
                                    stream.close();
                                } catch (Throwable t) {
                                    streamError = t;
                                    break streamFailed;
                                }
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (ConnectException | UnknownHostException ex) {
                                        connectError = ex;
                                        break connectFailed;
                                    } catch (df.c_2 | IOException ex) {
                                        encodeError = ex;
                                        break encodeFailed;
                                    }
                                }
                                final int responseCode = connection.getResponseCode();
                                e.i_2.l("CctTransportBackend", "Status Code: " + responseCode);
                                e.i_2.l("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                                e.i_2.l("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                                // Any non-redirect status other than 200 returns just the code,
                                // with no body read and a next-request time of 0.
                                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                                    if (responseCode != 200) {
                                        return new s8.d_2.b_2(responseCode, null, 0L);
                                    }
                                    s8.d_2.b_2 response;
                                    try (InputStream inputStream = connection.getInputStream()) {
                                        InputStream body;
                                        // The response body is gunzipped only when the server's
                                        // Content-Encoding says gzip; otherwise it is read as is.
                                        if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                                            body = new GZIPInputStream(inputStream);
                                        } else {
                                            body = inputStream;
                                        }
                                        try {
                                            // Only field a of the parsed response is kept; it
                                            // becomes the third value of the 200 result.
                                            final long nextRequestMillis = ((m_2) s_2.a(new BufferedReader(new InputStreamReader(body)))).a;
                                            response = new s8.d_2.b_2(responseCode, null, nextRequestMillis);
                                        } catch (Throwable t) {
                                            if (body != null) {
                                                try {
                                                    body.close();
                                                } catch (Throwable closeError) {
                                                    t.addSuppressed(closeError);
                                                }
                                            }
                                            throw t;
                                        }
                                        if (body != null) {
                                            body.close();
                                        }
                                    }
                                    return response;
                                }
                                final String headerField = connection.getHeaderField("Location");
                                return new s8.d_2.b_2(responseCode, new URL(headerField), 0L);
                            }
                            try {
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (Throwable t) {
                                        streamError.addSuppressed(t);
                                    }
                                }
                                // Rethrowing routes the stored failure by type: connection errors
                                // to 500, encoding and other I/O errors to 400. Any other
                                // throwable propagates out of apply.
                                throw streamError;
                            } catch (ConnectException | UnknownHostException ex) {
                                connectError = ex;
                                break connectFailed;
                            } catch (df.c_2 | IOException ex) {
                                encodeError = ex;
                            }
                        }
                        e.i_2.f("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
                        return new s8.d_2.b_2(400, null, 0L);
                    }
                    e.i_2.f("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                    return new s8.d_2.b_2(500, null, 0L);
                }
                case 14: {
                    final String statement = (String) this.target;
                    final SQLiteDatabase database = (SQLiteDatabase) o;
                    database.compileStatement(statement).execute();
                    // After the given statement runs, events with 16 or more attempts are removed
                    // in the same call. Every use of this kind therefore also prunes them.
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                }
                default: {
                    final Map map = (Map) this.target;
                    final Cursor cursor = (Cursor) o;
                    // Rows are grouped by the id in column 0. Each id gets one set, created the
                    // first time it appears, and each row adds an entry built from columns 1 and
                    // 2.
                    while (cursor.moveToNext()) {
                        final long eventId = cursor.getLong(0);
                        Set<o_2.c_2> set = (Set<o_2.c_2>) map.get(Long.valueOf(eventId));
                        if (set == null) {
                            set = new HashSet<o_2.c_2>();
                            map.put(Long.valueOf(eventId), set);
                        }
                        set.add(new o_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // rethrow$ throws the original throwable unwrapped, so checked exceptions reach the
            // caller even though apply declares none.
            throw rethrow$(thrown);
        }
    }

    @Override
    public void c(final Object o, final sa.j_2 flags) {
        ((s0_2.c_2) o).p((s0_2) this.target, new s0_2.d_2(flags));
    }

    @Override
    public Object d() {
        // Kind 10 returns the target's m(); every other kind runs the loop and returns null.
        switch (this.kind) {
            case 10: {
                return ((z8.c_2) this.target).m();
            }

            default: {
                final y8.h this$0 = (y8.h) this.target;
                // Every transport context returned by O() is passed to c.b together with 1.
                for (final u8.i_2 transportContext : this$0.b.O()) {
                    this$0.c.b(transportContext, 1);
                }
                return null;
            }
        }
    }

    public void f(final Display display) {
        final ta.l_2 this$0 = (ta.l_2) this.target;
        if (display != null) {
            // Converts the refresh rate to a frame period in nanoseconds and keeps 80% of it in k.
            // At 60 Hz, j = 16,666,666 and k = 13,333,332.
            final long refreshRate = (long)(1E09 / display.getRefreshRate());
            this$0.j = refreshRate;
            this$0.k = refreshRate * 80L / 100L;
        }
        else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both fields get Long.MIN_VALUE + 1 instead of a period.
            this$0.j = -9223372036854775807L;
            this$0.k = -9223372036854775807L;
        }
    }

    @Override
    public Object g(final lc.i_2 task) {
        switch (this.kind) {
            case 25: {
                final n0_2 this$0 = (n0_2) this.target;
                boolean enqueued = false;
                if (task.r()) {
                    final b0_2 report = (b0_2) task.n();
                    final String message = "Crashlytics report successfully enqueued to DataTransport: " + report.b();
                    // Level 3 is Log.DEBUG. The message is always built, but it is only written
                    // when debug logging is enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    final ue.e_2 store = this$0.b;
                    final String reportId = report.b();
                    final ue.b_2 filter = new ue.b_2(reportId);
                    // Once the report is enqueued, every file matching its id in the three
                    // directories is deleted. Delete results are ignored.
                    for (final File file : (ArrayList<File>) (ArrayList) ue.e_2.a(ue.e_2.e(store.c, filter), ue.e_2.e(store.e_4, filter), ue.e_2.e(store.d, filter))) {
                        file.delete();
                    }
                    enqueued = true;
                }
                else {
                    // On failure nothing is deleted and false is returned, so the report's files
                    // remain.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.m());
                }
                return enqueued;
            }

            default: {
                final CountDownLatch latch = (CountDownLatch) this.target;
                // The latch is released whatever the task's outcome, and the result is always
                // null.
                latch.countDown();
                return null;
            }
        }
    }

    @Override
    public int h(final Object o) {
        final d0_2 format = (d0_2) this.target;
        final u9.k_2 codecInfo = (u9.k_2) o;
        final Pattern pattern = p_2.a;
        try {
            // Returns 1 when the codec handles the format, 0 when it does not, and -1 when the
            // query throws p_2.c_2.
            return codecInfo.e(format) ? 1 : 0;
        }
        catch (p_2.c_2 ex) {
            return -1;
        }
    }

    public void i(final y5.d_2 billingResult, final List list) {
        final PurchaseRepository this$0 = (PurchaseRepository) this.target;
        v7.h.i(this$0, "this$0");
        // Code 0 processes the purchases in a coroutine on a new job; any other code reports
        // failure.
        if (billingResult.a == 0) {
            final ui.v_2 job = y_2.a(null, 1, null);
            final c0_2 dispatcher = o0_2.b;
            y_2.x(l4_2.a(di.f.a_2.a_3.d((k1_2) job, dispatcher)), null, null, new ProcessPurchasesBlock(list, this$0, null), 3, null);
        }
        else {
            final String debugMessage = billingResult.b;
            v7.h.g(debugMessage, "billingResult.debugMessage");
            Logger2.logger.log(debugMessage, true);
            final ki.p_2 callback = this$0.purchasesCallback;
            if (callback != null) {
                // The callback always gets the same connection message, whatever the code was. The
                // real debug message only goes to the log.
                callback.k(Boolean.FALSE, "Internet connection error");
            }
        }
    }

    public void j(final g9.h buffer) {
        switch (this.kind) {
            case 22: {
                final g9.i_2 decoder = (fa.b_2) this.target;
                final fa.i_2 outputBuffer = (fa.i_2) buffer;
                // The buffer is cleared and stored into f while holding decoder.b, so reading and
                // advancing h_3 never overlaps another release.
                synchronized (decoder.b) {
                    outputBuffer.l();
                    decoder.f[decoder.h_3++] = outputBuffer;
                    decoder.h();
                    return;
                }
            }

            default: {
                final ga.c_2 decoder = (ga.c_2) this.target;
                final ga.c_2.c_3 outputBuffer = (ga.c_2.c_3) buffer;
                // Fields a and c are reset before the buffer goes back into b, so a reused buffer
                // starts empty.
                outputBuffer.a = 0;
                outputBuffer.c = null;
                decoder.b.add(outputBuffer);
                return;
            }
        }
    }

    @Override
    public lc.i_2 l(final Object o) {
        return lc.l_2.e((com.google.firebase.remoteconfig.internal.a_2.a_3) this.target);
    }

    /**
     * The generic throws clause lets any throwable escape without wrapping. The return type only
     * exists so callers can write throw rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public void a(final String name, final String value) {
        com.pushwoosh.appevents.b_2.b((com.pushwoosh.appevents.b_2) this.target, name, value);
    }

    @Override
    public long b(final long n) {
        return ((j9.o_2) this.target).g(n);
    }

    public TaskDispatcherLibraryParts(final SQLiteDatabase target) {
        this.kind = 13;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final com.google.firebase.remoteconfig.internal.a_2.a_3 target) {
        this.kind = 27;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final com.pushwoosh.appevents.b_2 target) {
        this.kind = 28;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final d0_2 target) {
        this.kind = 20;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final s0_2 target) {
        this.kind = 16;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final d9.y_2 target) {
        this.kind = 17;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final fa.b_2 target) {
        this.kind = 22;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final ga.c_2 target) {
        this.kind = 23;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final j9.k_2 target) {
        this.kind = 21;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final j9.o_2 target) {
        this.kind = 19;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final Exception target) {
        this.kind = 18;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final String target) {
        this.kind = 14;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final Map target) {
        this.kind = 15;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final CountDownLatch target) {
        this.kind = 26;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final PurchaseRepository target) {
        this.kind = 0;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final n0_2 target) {
        this.kind = 25;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final s8.d_2 target) {
        this.kind = 9;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final AuthFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final ta.l_2 target) {
        this.kind = 24;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final y4.g_2 target) {
        this.kind = 8;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final y8.h target) {
        this.kind = 11;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final z8.c_2 target) {
        this.kind = 10;
        this.target = target;
    }

    public TaskDispatcherLibraryParts(final t_2 target) {
        this.kind = 12;
        this.target = target;
    }

}
