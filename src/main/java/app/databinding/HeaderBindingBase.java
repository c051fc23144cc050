/*
 * Abstract data-binding base for a purchase-item header bound to one ItemForPurchaseUiDetails
 * model. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and keeps a divider, five text views and a button row. getModel reads mModel,
 * which only a subclass's setModel assigns.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.buy.ItemForPurchaseUiDetails;

public abstract class HeaderBindingBase extends ViewDataBinding {

    /**
     * Holds the model last given to setModel; null before the first call.
     */
    protected ItemForPurchaseUiDetails mModel;

    public final View dividerView;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelFour;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView titleLabel;

    public final LinearLayoutCompat buttonRow;

    /**
     * Labels are filled by position under other names: labelTwoButton fills labelFour,
     * platformLabelView fills labelTwo and descriptionLabelView fills labelThree. Reorder
     * arguments only together with these assignments.
     */
    public HeaderBindingBase(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        View dividerView,
        Guideline endGuideline,
        Guideline startGuideline,
        AppCompatTextView labelOneButton,
        AppCompatTextView labelTwoButton,
        AppCompatTextView platformLabelView,
        AppCompatTextView descriptionLabelView,
        AppCompatTextView titleLabelView,
        LinearLayoutCompat buttonRow
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.labelOne = labelOneButton;
        this.labelFour = labelTwoButton;
        this.labelTwo = platformLabelView;
        this.labelThree = descriptionLabelView;
        this.titleLabel = titleLabelView;
        this.buttonRow = buttonRow;
    }

    public ItemForPurchaseUiDetails getModel() {
        return mModel;
    }

    public abstract void setModel(ItemForPurchaseUiDetails model);

}
