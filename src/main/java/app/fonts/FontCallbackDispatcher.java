/*
 * Delivers one font result to every callback queued under a request key. The key's list is taken
 * out of the shared pending map under the requester's lock, so a list is delivered at most once.
 */
package app.fonts;

import java.util.ArrayList;

/** Replies to all the callbacks after a font request is complete. */
public class FontCallbackDispatcher implements k0.a_2<FontRequester.FontResult> {
    public final String mKey;

    public FontCallbackDispatcher(String key) {
        mKey = key;
    }

    @Override
    public void accept(FontRequester.FontResult fontResult) {
        ArrayList<k0.a_2<FontRequester.FontResult>> callbacks;
        synchronized (FontRequester.lock) {
            callbacks = FontRequester.pendingRequests.get(mKey);
            // The list is absent when it was never registered or was already taken for this key,
            // so nothing is delivered.
            if (callbacks == null) {
                return;
            }
            FontRequester.pendingRequests.remove(mKey);
        }
        // Callbacks run after the lock is released, so other threads can register new requests
        // while these replies run.
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).accept(fontResult);
        }
    }
}
