/*
 * Forwards a click on a price page's option to the adapter's option handler: code 0 sends the
 * page's primary option, and any other code sends its secondary one.
 */
package app.buy;

import co.peldator.android.ui.buy.BuyNowFragment;

import functions.Function1;

import rx.Consumer;

public final class ItemClickConsumer implements Consumer {
    public final int action;
    public final BuyNowFragment.PricePageAdapter adapter;
    public final BuyNowFragment.PricePage page;

    public ItemClickConsumer(BuyNowFragment.PricePageAdapter pricePageAdapter, BuyNowFragment.PricePage pricePage,
            int i) {
        this.action = i;
        this.adapter = pricePageAdapter;
        this.page = pricePage;
    }

    @Override
    public final void accept(Object obj) {
        switch (action) {
            case 0: {
                // The handler is read at click time rather than at construction, so a handler set
                // later on the adapter is used. With no handler the click is ignored, and the
                // option passed may be null when the page had no match.
                Function1 onOptionClick = adapter.onOptionClick;
                if (onOptionClick != null) {
                    onOptionClick.invoke(page.primaryOption);
                }
                return;
            }
            default: {
                Function1 onOptionClick = adapter.onOptionClick;
                if (onOptionClick != null) {
                    onOptionClick.invoke(page.secondaryOption);
                }
                return;
            }
        }
    }
}
