package app.chat.list;

import android.view.View;

import app.checks.NullChecks;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final ChatPromoViewModel viewModel;

    public FocusChangeListener(ChatPromoViewModel chatPromoViewModel) {
        this.viewModel = chatPromoViewModel;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ChatPromoViewModel chatPromoViewModel = this.viewModel;
        NullChecks.checkNotNullParameter(chatPromoViewModel, "this$0");
        // Gaining focus hides a visible promo; losing focus never shows it again.
        if (hasFocus && chatPromoViewModel.isPromoShown()) {
            chatPromoViewModel.hidePromo();
        }
    }
}
