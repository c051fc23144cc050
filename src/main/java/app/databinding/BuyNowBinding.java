/*
 * Gives typed access to a page layout with an icon, a title and a subtitle, tied to one
 * BuyNowFragment.BenefitPage as its handler. A concrete subclass supplies setHandler, while this
 * class keeps the views and the handler field that getHandler reads back.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.ui.buy.BuyNowFragment;

public abstract class BuyNowBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    protected BuyNowFragment.BenefitPage handler;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Stores the three views in argument order; component, view and i go unchanged to
     * ViewDataBinding.
     */
    public BuyNowBinding(Object component, View view, int i, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle) {
        super(component, view, i);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public BuyNowFragment.BenefitPage getHandler() {
        return handler;
    }

    public abstract void setHandler(BuyNowFragment.BenefitPage benefitPage);
}
