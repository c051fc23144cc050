/*
 * Abstract binding that exposes a container view and seven text views as public final fields and
 * carries one ItemForPurchaseUiDetails variable. The getter returns the protected field, and a
 * concrete subclass implements the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.buy.ItemForPurchaseUiDetails;

public abstract class GuidedPanelBinding extends ViewDataBinding {
    /**
     * Null until the subclass setter stores a value.
     */
    protected ItemForPurchaseUiDetails item;

    public final View containerItem;

    public final AppCompatTextView customerServiceEmail;

    public final AppCompatTextView emailConfirm;

    public final AppCompatTextView emailLoginButton;

    public final AppCompatTextView emailTitle;

    public final AppCompatTextView errorSubtitle;

    public final AppCompatTextView flowSubtitle;

    public final AppCompatTextView footer;

    /**
     * The seven text views are assigned in argument order after the two Guideline arguments,
     * customerServiceEmail first and footer last, so reordering the arguments changes which view
     * each field holds.
     */
    public GuidedPanelBinding(Object obj, View view, int i, View view2, Guideline guideline, Guideline guideline2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7) {
        super(obj, view, i);
        this.containerItem = view2;
        this.customerServiceEmail = appCompatTextView;
        this.emailConfirm = appCompatTextView2;
        this.emailLoginButton = appCompatTextView3;
        this.emailTitle = appCompatTextView4;
        this.errorSubtitle = appCompatTextView5;
        this.flowSubtitle = appCompatTextView6;
        this.footer = appCompatTextView7;
    }

    public ItemForPurchaseUiDetails getItem() {
        return item;
    }

    public abstract void setItem(ItemForPurchaseUiDetails itemForPurchaseUiDetails);
}
