/*
 * A callable that makes the main pager adapter rebind all its pages, doing nothing while the
 * fragment is not added, and returning Unit either way.
 */
package app.mainpager

import co.peldator.android.ui.mainpager.MainScreenPagerFragment

class MainPagerRefreshAction(val fragment: MainScreenPagerFragment) : () -> Any {

    override fun invoke(): Any {
        if (fragment.isAdded) {
            fragment.binding.pagerContainer.adapter?.notifyDataSetChanged()
        }
        return Unit
    }
}
