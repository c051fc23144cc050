/*
 * Delivers a failure code later: when run, it takes the callback stored on the reply target and
 * passes it the saved result code, skipping delivery when that callback is null.
 */
package app.fonts;

/** Runnable used to reply with a failure result. */
public class FailureReplyTask implements Runnable {
    public final FontReplyTarget mTarget;
    public final int mResultCode;

    public FailureReplyTask(FontCallbackHandler handler, FontReplyTarget target, int resultCode) {
        mTarget = target;
        mResultCode = resultCode;
    }

    @Override
    public void run() {
        FontReplyTarget target = mTarget;
        int resultCode = mResultCode;
        // The target must be an e0.d_2.a_2 instance; any other FontReplyTarget makes this cast
        // throw ClassCastException.
        d0.b_2.a_2 callback = ((e0.d_2.a_2) target).a;
        if (callback != null) {
            callback.d(resultCode);
        }
    }
}
