/*
 * A suspending sequence on MainActivity: it disconnects through vpnVm, disables through shieldVm,
 * clears the push manager with false, and only then starts LoginSignupActivity with the
 * attribution manager's token.
 */
package app.callbacks

import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.auth.LoginSignupActivity

class PartnerLogoutCoroutine(val mainActivity: MainActivity) {

    // Logs the user out and then opens the login screen.
    suspend fun run() {
        val chatVm = mainActivity.vpnVm
        chatVm.disconnectSafeWeb()
        val licenseVm = mainActivity.shieldVm
        licenseVm.disableSecureWifi(true)
        mainActivity.pushManager.clear(false)
        LoginSignupActivity.start(mainActivity, mainActivity.attributionManager.getToken())
    }
}
