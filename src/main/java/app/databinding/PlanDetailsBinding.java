package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import stats.PersonalStatsViewModel;

/**
 * Seven text views are assigned by position, so swapped same-type arguments still compile. The
 * Barrier parameter is not stored.
 */
public abstract class PlanDetailsBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView featureOne;
    public final AppCompatTextView featureTwo;
    public final AppCompatTextView period;
    public final AppCompatTextView planName;
    public final AppCompatTextView planSubtitle;
    public final AppCompatTextView price;
    public final AppCompatTextView savings;
    protected PersonalStatsViewModel.FeatureStats planDetails;

    public PlanDetailsBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
                              AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, Barrier barrier) {
        super(obj, view, i);

        this.icon = appCompatImageView;
        this.featureOne = appCompatTextView;
        this.featureTwo = appCompatTextView2;
        this.period = appCompatTextView3;
        this.planName = appCompatTextView4;
        this.planSubtitle = appCompatTextView5;
        this.price = appCompatTextView6;
        this.savings = appCompatTextView7;
    }

    /**
     * Accepts null; the subclass handles missing stats.
     */
    public PersonalStatsViewModel.FeatureStats getPlanDetails() {
        return planDetails;
    }

    public abstract void setFeatureStats(@Nullable PersonalStatsViewModel.FeatureStats planDetails);
}
