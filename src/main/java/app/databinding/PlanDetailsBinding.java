/*
 * Binds a stats card with an icon, a title and three label and value text pairs to a
 * PersonalStatsViewModel.FeatureStats object. The object is kept in a protected field read through
 * getPlanDetails, and subclasses implement setFeatureStats to supply it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import stats.PersonalStatsViewModel;

public abstract class PlanDetailsBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView thirdLabelText;
    public final AppCompatTextView title;
    public final AppCompatTextView secondValueText;
    public final AppCompatTextView firstValueText;
    public final AppCompatTextView thirdValueText;
    public final AppCompatTextView secondLabelText;
    public final AppCompatTextView firstLabelText;
    protected PersonalStatsViewModel.FeatureStats planDetails;

    /**
     * The seven text views are taken by position in this order: third label, title, second value,
     * first value, third value, second label, first label. The argument order, not the field
     * names, decides which view ends up in which field.
     */
    public PlanDetailsBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
                              AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, Barrier barrier) {
        super(obj, view, i);

        this.icon = appCompatImageView;
        this.thirdLabelText = appCompatTextView;
        this.title = appCompatTextView2;
        this.secondValueText = appCompatTextView3;
        this.firstValueText = appCompatTextView4;
        this.thirdValueText = appCompatTextView5;
        this.secondLabelText = appCompatTextView6;
        this.firstLabelText = appCompatTextView7;
    }

    /**
     * Returns null until a subclass has stored a value.
     */
    public PersonalStatsViewModel.FeatureStats getPlanDetails() {
        return planDetails;
    }

    public abstract void setFeatureStats(@Nullable PersonalStatsViewModel.FeatureStats planDetails);
}
