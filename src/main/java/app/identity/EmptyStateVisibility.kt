/*
 * Turns a pending count into the visibility of the leaks fragment's empty state, depending on the
 * fragment's selectedIndex.
 */
package app.identity

import android.view.View
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeaksFragment

class EmptyStateVisibility(private val leaksList: IdtgLeaksFragment) : (Int) -> Int {

        override fun invoke(pendingForExposureCount: Int): Int {

            // With index 0 the view shows only at count 0. With index 2 it shows at count 0 or 3.
            // Any other case gives INVISIBLE.
            return if ((leaksList.selectedIndex == 0) && (pendingForExposureCount == 0) ||
                (leaksList.selectedIndex != 0) && ((pendingForExposureCount == 0) || (pendingForExposureCount == leaksList.selectedIndex + 1))
            ) View.VISIBLE else View.INVISIBLE
        }

}
