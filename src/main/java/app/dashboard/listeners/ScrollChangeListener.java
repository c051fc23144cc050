/*
 * Mirrors the vertical scroll of two main pager pages into the shared ScrollFadeViewModel: the
 * dashboard writes rightScrollState and personal stats writes leftScrollState. Each constructor
 * fixes the ordinal to match the type stored in target, so the cast in each branch matches what
 * was stored.
 */
package app.dashboard.listeners;

import android.view.View;

import androidx.databinding.ObservableInt;

import app.mainpager.ScrollFadeViewModel;
import stats.PersonalStatsFragment;

import kotlin.reflect.KProperty;


public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final int caseIndex;
    public final Object target;

    public ScrollChangeListener(PersonalStatsFragment fragment) {
        this.caseIndex = 1;
        this.target = fragment;
    }

    public ScrollChangeListener(DashboardFragment fragment) {
        this.caseIndex = 0;
        this.target = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (this.caseIndex) {
            case 0:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                KProperty[] properties = DashboardFragment.bindingProperties;
                ObservableInt scrollState = ((ScrollFadeViewModel) dashboardFragment.homeViewModel.getValue()).rightScrollState;
                // The check skips the set call when scrollY is unchanged, for example during a
                // purely horizontal scroll.
                if (scrollY != scrollState.get()) {
                    scrollState.set(scrollY);
                }
                // This runs on every scroll event, changed or not, so prompt visibility follows
                // the scroll position.
                dashboardFragment.checkPromptVisibility();
                return;
            default:
                PersonalStatsFragment personalStatsFragment = (PersonalStatsFragment) this.target;
                KProperty[] properties2 = PersonalStatsFragment.bindingProperties;
                ObservableInt scrollState2 = ((ScrollFadeViewModel) personalStatsFragment.featureViewModel.getValue()).leftScrollState;
                if (scrollY != scrollState2.get()) {
                    scrollState2.set(scrollY);
                }
                return;
        }
    }
}
