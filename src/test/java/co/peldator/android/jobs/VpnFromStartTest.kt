package co.peldator.android.jobs

import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import co.peldator.android.ui.dashboard.browsing.BrowsingCountriesFragment
import co.peldator.android.ui.dashboard.browsing.BrowsingStartFragment
import co.peldator.android.ui.dashboard.networking.NetworkingStartFragment

/** The VPN and Wi-Fi jobs from the program's start: the areas, then the screens' own controls. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class VpnFromStartTest : SignedInStartTest() {
    /** The area links need a licence (a new account has none), so the area opens by its destination id, as MainActivity's links do. */
    private fun openArea(area: Int) {
        start()
        nav.navigate(area)
        waitFor { nav.currentDestination?.id == area }
    }

    @Test
    fun privateBrowsingsFooterOpensTheCountryChooser() {
        openArea(R.id.browsingStartFragment)
        (screen as BrowsingStartFragment).bind.footer.header.root.performClick()
        waitFor { nav.currentDestination?.id == R.id.browsingChooseCountryFragment }
        assertTrue(screen is BrowsingCountriesFragment)
    }

    @Test
    fun switchingPrivateBrowsingOnFirstOpensItsActivation() {
        openArea(R.id.browsingStartFragment)
        (screen as BrowsingStartFragment).bind.footer.toggleSwitch.performClick()
        waitFor { nav.currentDestination?.id == R.id.activationPrivateBrowsingFragment }
    }

    @Test
    fun theDashboardOpensPublicWifiProtection() {
        openArea(R.id.networkingStartFragment)
        assertTrue(screen is NetworkingStartFragment)
    }
}
