package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.spyware.BreachViewModel;

/**
 * Abstract holder for the consent screen. A subclass supplies the setters and the binding logic.
 */
public abstract class ConsentBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final AppCompatTextView description;

    public final AppCompatTextView barrierPlan;

    public final AppCompatButton barrierPurchaseEnd;

    public final AppCompatButton barrierPrices;

    public final ImageView barrierBuy;

    public final ImageView barrierBottomPrices;

    public final NestedScrollView closeIcon;

    public final AppCompatImageView expiresView;

    public final MaterialCheckBox bulletTwo;

    public final MaterialCheckBox consentOne;

    public final AppCompatTextView bulletOne;

    public final AppCompatTextView consentOneText;

    public final AppCompatTextView consentTwoText;

    /**
     * Boxed, so null is possible and differs from false, like checkedTwo.
     */
    protected Boolean checkedOne;

    protected Boolean checkedTwo;

    protected BreachViewModel terms;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * group, buttonStart, titleText, consentTwo, bulletTwoText and bulletThree are accepted but
     * not stored. bulletTwo is a checkbox, while bulletTwoText is the text view.
     */
    public ConsentBinding(Object component, View view, int i, AppCompatTextView description, AppCompatTextView barrierPlan, AppCompatButton barrierPurchaseEnd, AppCompatButton barrierPrices, ImageView barrierBuy, ImageView barrierBottomPrices, ConstraintLayout group, NestedScrollView closeIcon, View buttonStart, AppCompatImageView titleText, AppCompatImageView expiresView, MaterialCheckBox bulletTwo, MaterialCheckBox consentOne, AppCompatTextView consentTwo, AppCompatTextView bulletOne, AppCompatTextView bulletTwoText, AppCompatTextView bulletThree, AppCompatTextView consentOneText, AppCompatTextView consentTwoText) {
        super(component, view, i);
        this.description = description;
        this.barrierPlan = barrierPlan;
        this.barrierPurchaseEnd = barrierPurchaseEnd;
        this.barrierPrices = barrierPrices;
        this.barrierBuy = barrierBuy;
        this.barrierBottomPrices = barrierBottomPrices;
        this.closeIcon = closeIcon;
        this.expiresView = expiresView;
        this.bulletTwo = bulletTwo;
        this.consentOne = consentOne;
        this.bulletOne = bulletOne;
        this.consentOneText = consentOneText;
        this.consentTwoText = consentTwoText;
    }

    public Boolean getCheckedOne() {
        return checkedOne;
    }

    public abstract void setCheckedOne(Boolean bool);

    public Boolean getCheckedTwo() {
        return checkedTwo;
    }

    public abstract void setCheckedTwo(Boolean bool);

    public BreachViewModel getTerms() {
        return terms;
    }

    public abstract void setTerms(BreachViewModel breachViewModel);
}
