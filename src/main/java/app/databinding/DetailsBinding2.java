/*
 * Declares the data binding base for an item-for-purchase details layout. It exposes a container
 * and five text views and holds an ItemForPurchaseUiDetails as its bound model. Subclasses
 * implement setViewModel, and getViewModel reads the protected field back.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.buy.ItemForPurchaseUiDetails;

public abstract class DetailsBinding2 extends ViewDataBinding {
    public final LinearLayoutCompat container;

    public final AppCompatTextView firstView;

    public final AppCompatTextView fourthView;

    public final AppCompatTextView secondView;

    public final AppCompatTextView thirdView;
    public final AppCompatTextView fifthView;
    /**
     * This field is protected so subclasses can assign it, and it is null until set.
     */
    protected ItemForPurchaseUiDetails viewModel;

    public DetailsBinding2(Object bindingComponent, View view, int i, View view3, Guideline secondGuideline, Guideline thirdGuideline, AppCompatTextView fourthView, AppCompatTextView tvFifthHeader, AppCompatTextView tvFifthBody, AppCompatTextView fifthView, AppCompatTextView sixthView, AppCompatTextView seventhated, LinearLayoutCompat container) {
        // Of the six text-view arguments, the last five become firstView through fifthView in
        // order. As a result, the parameter named fourthView is not the field fourthView, which
        // receives sixthView. view3 and the two guidelines are not stored.
        super(bindingComponent, view, i);
        this.firstView = tvFifthHeader;
        this.secondView = tvFifthBody;
        this.thirdView = fifthView;
        this.fourthView = sixthView;
        this.fifthView = seventhated;
        this.container = container;
    }

    public ItemForPurchaseUiDetails getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(final ItemForPurchaseUiDetails viewModel);
}
