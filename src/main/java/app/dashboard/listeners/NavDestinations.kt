/*
 * Holds fixed sets of navigation destination IDs for the bottom-navigation graph: every
 * destination, the roots, and the standalone branches, where the smaller two sets are subsets of
 * the first. PermissionFragment.sendPresetMessage checks the current destination against the full
 * set.
 */
package app.dashboard.listeners

import androidx.annotation.IdRes
import co.peldator.android.R

/**
 * Holds no instance state; callers read only the companion arrays.
 */
class NavDestinations {
    companion object {
        /**
         * List of all destinations on main BNV graph.
         * ID can be obtained from: [androidx.navigation.NavDestination.getId]
         */
        @IdRes
        @JvmField
        val allDestinationIds = arrayOf(
            R.id.mainScreenPager,
            R.id.checklistFragment,
            R.id.deviceStartFragment,
            R.id.antivirusListFragment,
            R.id.spywareListFragment,
            R.id.idtgStartFragment,
            R.id.idtgHistoryPagerFragment,
            R.id.idtgAddEmailFragment,
            R.id.idtgEmailVerificationFragment,
            R.id.idtgRemoveEmailDialogFragment,
            R.id.idtgReviewLeaksFragment,
            R.id.idtgScanResultFragment,
            R.id.idtgGreatNews,
            R.id.instagramProtectionFragment,
            R.id.instagram2FAFragment,
            R.id.browsingStartFragment,
            R.id.networkingStartFragment,
            R.id.browsingDisconnectSafeWebDialogFragment,
            R.id.settingsStartFragment,
            R.id.settingsImproveFragment,
            R.id.settingsLegalInfoFragment,
            R.id.device_limit,
            R.id.device_deleted,
            R.id.instRemoveEmailDialogFragment,
        )

        /**
         * List of all root destinations in BNV graph.
         */
        @IdRes
        @JvmField
        val rootDestinationIds = arrayOf(
            R.id.mainScreenPager
        )

        /**
         * List of all destinations inside BNV graph that are on separate navigation branch.
         */
        @IdRes
        @JvmField
        val standaloneDestinationIds = arrayOf(
            R.id.deviceStartFragment,
            R.id.antivirusListFragment,
            R.id.idtgStartFragment,
            R.id.idtgReviewLeaksFragment,
            R.id.idtgEmailVerificationFragment,
            R.id.idtgAddEmailFragment,
            R.id.browsingStartFragment,
            R.id.networkingStartFragment,
            R.id.checklistFragment,
            R.id.settingsStartFragment
        )
    }
}
