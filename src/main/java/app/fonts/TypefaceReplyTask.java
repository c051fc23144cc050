/*
 * Delivers a built typeface later: when run, it takes the callback stored on the reply target and
 * passes it the saved typeface, doing nothing when that callback is null.
 */
package app.fonts;

import android.graphics.Typeface;

/** Runnable used to reply with a typeface. */
public class TypefaceReplyTask implements Runnable {
    public final FontReplyTarget mTarget;
    public final Typeface mTypeface;

    public TypefaceReplyTask(FontCallbackHandler handler, FontReplyTarget target, Typeface typeface) {
        mTarget = target;
        mTypeface = typeface;
    }

    @Override
    public void run() {
        FontReplyTarget target = mTarget;
        Typeface typeface = mTypeface;
        d0.b_2.a_2 callback = ((e0.d_2.a_2) target).a;
        if (callback != null) {
            callback.e(typeface);
        }
    }
}
