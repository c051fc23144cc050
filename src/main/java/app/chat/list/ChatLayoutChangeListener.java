/*
 * Watches layout changes of the view it is attached to and, when its bottom edge ends up smaller
 * than before, posts an ActionRunnable built from the fragment and the message list's adapter so
 * it runs on the list after the current layout pass.
 */
package app.chat.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.peldator.android.ui.chat.ChatFragment;

import app.callbacks.ActionRunnable;

public final class ChatLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ChatFragment fragment;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ChatFragment chatFragment = this.fragment;
        // The layout got shorter: re-post work on the message list.
        if (bottom < oldBottom) {
            RecyclerView.Adapter adapter = chatFragment.getBind().recyclerList.getAdapter();
            // Without an adapter there is nothing to act on, so the change is ignored.
            if (adapter != null) {
                chatFragment.getBind().recyclerList.post(new ActionRunnable(chatFragment, adapter));
            }
        }
    }

    public ChatLayoutChangeListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }
}
