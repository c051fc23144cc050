/*
 * Turns a font request into a FontResult. It first returns a cached typeface for the key;
 * otherwise it fetches font info from the provider, folds the provider status and per-font codes
 * into one result code, and on success builds a typeface and caches it. The static executor, lock
 * and pendingRequests map are shared with callers that run requests in the background and hand
 * results out by key; the dispatcher reads and clears that map while holding the lock.
 */
package app.fonts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Process;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Requests fonts from a font provider and caches the resulting typefaces. */
public class FontRequester {
    public static final r.f<String, Typeface> typefaceCache = new r.f<>(16);
    public static final ExecutorService executor;
    static {
        NamedThreadFactory threadFactory =
                new NamedThreadFactory("fonts-androidx", Process.THREAD_PRIORITY_BACKGROUND);
        // With zero core threads, one maximum thread and an unbounded queue, requests run one at a
        // time, and the single thread exits after 10 seconds without work.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1,
                10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(),
                threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }
    public static final Object lock = new Object();
    public static final r.h<String, ArrayList<k0.a_2<FontResult>>> pendingRequests =
            new r.h<>();

    /**
     * Holds either a typeface with code 0 or a null typeface with a code; requestFont uses the int
     * form only for nonzero codes.
     */
    public static final class FontResult {
        public final Typeface typeface;
        public final int resultCode;

        @SuppressLint("WrongConstant")
        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }

        public FontResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }
    }

    public static FontResult requestFont(final String key, Context context,
                                         FontQuery request, int style) {
        // Check if we have a cached version.
        Typeface cachedTypeface = typefaceCache.b(key);
        if (cachedTypeface != null) {
            return new FontResult(cachedTypeface);
        }
        FontFamilyResult result;
        try {
            result = FontProvider.fetchFonts(
                    context, request, null);
        } catch (PackageManager.NameNotFoundException e) {
            // A font provider package that cannot be found becomes code -1.
            return new FontResult(-1);
        }
        // Starts at -3, so any provider status other than 0 or 1 falls through the switch as a -3
        // failure.
        int statusCode = -3;
        switch (result.status) {
            case 0:
                {
                    FontInfo[] fonts = result.fonts;
                    if (fonts == null || fonts.length == 0) {
                        // A successful fetch that returns no fonts is reported as code 1.
                        statusCode = 1;
                    } else {
                        statusCode = 0;
                        // The first font with a nonzero code decides the result: a negative code
                        // becomes -3, and a positive code is passed through. For example, codes
                        // {0, 2, -1} give 2.
                        for (FontInfo font : fonts) {
                            int resultCode = font.resultCode;
                            if (resultCode != 0) {
                                if (resultCode < 0) {
                                    statusCode = -3;
                                    break;
                                }
                                statusCode = resultCode;
                                break;
                            }
                        }
                    }
                    break;
                }
            case 1:
                // Provider status 1 maps to -2.
                statusCode = -2;
                break;
        }
        if (statusCode != 0) {
            return new FontResult(statusCode);
        }
        Typeface typeface = e0.d_2.a.b(
                context, null, result.fonts, style);
        if (typeface != null) {
            // Only built typefaces are cached, so a failed key is fetched again on its next
            // request.
            typefaceCache.c(key, typeface);
            return new FontResult(typeface);
        }
        // The fonts fetched correctly, but no typeface could be built from them.
        return new FontResult(-3);
    }
}
