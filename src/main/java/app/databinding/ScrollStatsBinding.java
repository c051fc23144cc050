/*
 * Holds final references to a NestedScrollView, four nested PlanDetailsBinding children and a
 * title view, plus the personalStats slot. Each card is a complete child binding. Its own views
 * and variables are therefore set through statCardOne to statCardFour, not through this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import stats.PersonalStatsViewModel;

/**
 * Binding base for a scrolling stats screen: four PlanDetailsBinding views, a title and one nullable
 * PersonalStatsViewModel variable.
 */
public abstract class ScrollStatsBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * A nested binding, not a view: its root view is reached with getRoot, and its own variables
     * are set on it directly.
     */
    @NonNull
    public final PlanDetailsBinding statCardOne;

    @NonNull
    public final PlanDetailsBinding statCardTwo;

    @NonNull
    public final PlanDetailsBinding statCardThree;

    @NonNull
    public final PlanDetailsBinding statCardFour;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Null until the subclass's setPersonalStats stores a model; getPersonalStats returns it
     * unchanged.
     */
    protected PersonalStatsViewModel personalStats;

    /**
     * The four PlanDetailsBinding arguments share a type, so only their order decides which card each field
     * refers to.
     */
    public ScrollStatsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull NestedScrollView scrollContainer, @NonNull PlanDetailsBinding statCardOne, @NonNull PlanDetailsBinding statCardTwo, @NonNull PlanDetailsBinding statCardThree, @NonNull PlanDetailsBinding statCardFour, @NonNull AppCompatTextView titleText) {
        // localFieldCount tells ViewDataBinding how many observable fields the layout's
        // expressions track.
        super(bindingComponent, root, localFieldCount);
        this.scrollContainer = scrollContainer;
        this.statCardOne = statCardOne;
        this.statCardTwo = statCardTwo;
        this.statCardThree = statCardThree;
        this.statCardFour = statCardFour;
        this.titleText = titleText;
    }

    public PersonalStatsViewModel getPersonalStats() {
        return personalStats;
    }

    /**
     * Accepts null as well as a model; what a change re-renders is decided by the implementing
     * subclass.
     */
    public abstract void setPersonalStats(@Nullable PersonalStatsViewModel personalStats);
}
