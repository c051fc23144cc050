package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.buy.ItemForPurchaseUiDetails;
import co.peldator.android.R;

/**
 * Binding of layout_buy_now_offer_50_perc: the period, price, price per month and saving of one
 * offer. Dirty bits: 0x1 summary, 0x2 full rebind.
 */
public class LayoutBuyNowOffer50PercBinding extends SummaryCardBinding {

    public long dirtyFlags = -1L;

    public LayoutBuyNowOffer50PercBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private LayoutBuyNowOffer50PercBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (LinearLayoutCompat) bindings[5]);
        this.root.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        this.valuesLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSummary(ItemForPurchaseUiDetails item) {
        this.summary = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ItemForPurchaseUiDetails item = summary;
        if ((flags & 0x3L) != 0L) {
            // A null summary clears the texts and hides the saving.
            TextViewBindingAdapter.setText(valueOne, item != null ? item.getPeriodString() : null);
            TextViewBindingAdapter.setText(valueTwo, item != null ? valueTwo.getResources().getString(
                    R.string.monetization_pricing_screen_price, item.getSymbol(), item.getPriceDollars()) : null);
            TextViewBindingAdapter.setText(valueThree, item != null ? item.getPricePerMonthString() : null);
            TextViewBindingAdapter.setText(valueFour, item != null ? valueFour.getResources().getString(
                    R.string.monetization_pricing_screen_save, item.getSaveDollars()) : null);
            valuesLayout.setVisibility(item != null && item.getSaveDollars() != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
