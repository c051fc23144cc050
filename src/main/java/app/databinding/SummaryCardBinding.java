package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.buy.ItemForPurchaseUiDetails;

/**
 * Binding for a purchase summary card. setSummary must store the details and request a rebind so
 * the four value views refresh.
 */
public abstract class SummaryCardBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final AppCompatTextView valueOne;
    public final AppCompatTextView valueTwo;
    public final AppCompatTextView valueThree;
    public final AppCompatTextView valueFour;
    public final LinearLayoutCompat valuesLayout;
    protected ItemForPurchaseUiDetails summary;

    public SummaryCardBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout container,
            AppCompatTextView valueOne, AppCompatTextView valueTwo, AppCompatTextView valueThree,
            AppCompatTextView valueFour,
            LinearLayoutCompat valueLayout) {
        super(bindingComponent, root, localFieldCount);
        // The public root field holds container, not the root View passed to super, so getRoot()
        // and this field can be different views.
        this.root = container;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valuesLayout = valueLayout;
    }

    public ItemForPurchaseUiDetails getSummary() {
        return summary;
    }

    public abstract void setSummary(ItemForPurchaseUiDetails item);
}
