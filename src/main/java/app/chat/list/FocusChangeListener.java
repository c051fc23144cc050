/*
 * Dismisses the chat promo overlay when the watched view gains focus: if the view model reports
 * the overlay as visible it starts the fade-out, and losing focus does nothing.
 */
package app.chat.list;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final ChatPromoViewModel viewModel;

    public FocusChangeListener(ChatPromoViewModel chatPromoViewModel) {
        this.viewModel = chatPromoViewModel;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ChatPromoViewModel chatPromoViewModel = this.viewModel;
        if (hasFocus && chatPromoViewModel.isOverlayVisible()) {
            chatPromoViewModel.fadeOutOverlay();
        }
    }
}
