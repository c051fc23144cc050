/*
 * Holds a divider and several text views of one layout, plus the ItemForPurchaseUiDetails shown
 * with them; getItem reads the protected field, and setItem is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.buy.ItemForPurchaseUiDetails;

public abstract class DetailsBinding extends ViewDataBinding {

    public final View divider0;

    public final AppCompatTextView txtLine6;

    public final AppCompatTextView txtLine5;

    public final AppCompatTextView txtSharedScreen;

    public final AppCompatTextView txtSwitch2;

    public final AppCompatTextView txtLine3;

    public final AppCompatTextView txtLine4;

    /**
     * Null until something assigns it; it is protected so subclasses can.
     */
    protected ItemForPurchaseUiDetails item;

    public DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          View divider0, Guideline guideline1, Guideline guideline2,
                          AppCompatTextView txtHeadline, AppCompatTextView txtLine6,
                          AppCompatTextView txtLine5, AppCompatTextView txtSharedScreen, AppCompatTextView
                                  txtSwitch2, AppCompatTextView txtLine3, AppCompatTextView txtLine4) {
        // Seven consecutive parameters, txtHeadline through txtLine4, are AppCompatTextView, so
        // arguments passed in the wrong order still compile and land in the wrong fields; match
        // each position to this signature.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider0 = divider0;
        this.txtLine6 = txtLine6;
        this.txtLine5 = txtLine5;
        this.txtSharedScreen = txtSharedScreen;
        this.txtSwitch2 = txtSwitch2;
        this.txtLine3 = txtLine3;
        this.txtLine4 = txtLine4;
    }

    public ItemForPurchaseUiDetails getItem() {
        return item;
    }

    public abstract void setItem(ItemForPurchaseUiDetails item);
}
