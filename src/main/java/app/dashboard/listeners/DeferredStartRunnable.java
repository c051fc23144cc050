/*
 * Runnable posted by the dashboard fragment for deferred work, with its ordinal choosing the job.
 * Ordinal 0 hands a new NavigationHintAnimation to the fragment's view lifecycle scope, and any
 * other value rechecks prompt visibility on the fragment.
 */
package app.dashboard.listeners;

import androidx.lifecycle.LifecycleOwner;

import app.util2.AppUtilsKt;

import reflect.KProperty;

import v7.Preconditions;

public final class DeferredStartRunnable implements Runnable {
    public final int caseIndex;
    public final DashboardFragment fragment;

    public DeferredStartRunnable(DashboardFragment fragment, int ordinal) {
        this.caseIndex = ordinal;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                DashboardFragment dashboardFragment = this.fragment;
                KProperty[] properties = DashboardFragment.bindingProperties;
                Preconditions.checkParameterNotNull(dashboardFragment, "this$0");
                // This uses the view's lifecycle rather than the fragment's, so the work is tied
                // to the view. getViewLifecycleOwner throws if the fragment has no view when the
                // runnable runs.
                LifecycleOwner lifecycleOwner = dashboardFragment.getViewLifecycleOwner();
                Preconditions.checkValueNotNull(lifecycleOwner, "viewLifecycleOwner");
                AppUtilsKt.getLifecycleScope(lifecycleOwner).k(new NavigationHintAnimation(dashboardFragment, null));
                return;
            default:
                DashboardFragment dashboardFragment2 = this.fragment;
                KProperty[] properties2 = DashboardFragment.bindingProperties;
                Preconditions.checkParameterNotNull(dashboardFragment2, "this$0");
                dashboardFragment2.checkPromptVisibility();
                return;
        }
    }
}
