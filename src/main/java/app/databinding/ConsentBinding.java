/*
 * Holds the views of a consent screen: two checkboxes with their labels, two buttons, two images,
 * a scroll container, and title, subtitle and date texts. It also holds three bound variables, two
 * Boolean check states and a BreachViewModel named terms. Each variable is read through a getter
 * here and written through an abstract setter that a concrete subclass implements.
 */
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

public abstract class ConsentBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final AppCompatTextView checkedOneContainer;

    public final AppCompatTextView checkedTwoContainer;

    public final AppCompatButton actionButton;

    public final AppCompatButton secondaryButton;

    public final ImageView primaryButton;

    public final ImageView leftIcon;

    public final NestedScrollView containerScroll;

    public final AppCompatImageView iconView;

    public final MaterialCheckBox secondCheckBox;

    public final MaterialCheckBox firstCheckBox;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView dateView;

    /**
     * Boxed Boolean, so it can be null as well as true or false, and it starts null until
     * something writes it.
     */
    protected Boolean checkedOne;

    protected Boolean checkedTwo;

    protected BreachViewModel terms;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Fields are filled by argument position, not by parameter name: description becomes
     * checkedOneContainer, bulletTwo becomes secondCheckBox and consentOne becomes firstCheckBox,
     * so the second checkbox field receives the earlier checkbox argument.
     */
    public ConsentBinding(Object component, View view, int i, AppCompatTextView description, AppCompatTextView barrierPlan, AppCompatButton barrierPurchaseEnd, AppCompatButton barrierPrices, ImageView barrierBuy, ImageView barrierBottomPrices, ConstraintLayout group, NestedScrollView closeIcon, View buttonStart, AppCompatImageView titleText, AppCompatImageView expiresView, MaterialCheckBox bulletTwo, MaterialCheckBox consentOne, AppCompatTextView consentTwo, AppCompatTextView bulletOne, AppCompatTextView bulletTwoText, AppCompatTextView bulletThree, AppCompatTextView consentOneText, AppCompatTextView consentTwoText) {
        super(component, view, i);
        this.checkedOneContainer = description;
        this.checkedTwoContainer = barrierPlan;
        this.actionButton = barrierPurchaseEnd;
        this.secondaryButton = barrierPrices;
        this.primaryButton = barrierBuy;
        this.leftIcon = barrierBottomPrices;
        this.containerScroll = closeIcon;
        this.iconView = expiresView;
        this.secondCheckBox = bulletTwo;
        this.firstCheckBox = consentOne;
        this.titleView = bulletOne;
        // subtitleView and dateView come from the last two arguments, consentOneText and
        // consentTwoText, while titleView comes from bulletOne.
        this.subtitleView = consentOneText;
        this.dateView = consentTwoText;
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
