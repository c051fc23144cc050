package app.callbacks

import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.auth.LoginSignupActivity

class PartnerLogoutCoroutine(val mainActivity: MainActivity) {

    // Logs the user out and then opens the login screen.
    suspend fun run() {
        // Safe web and secure wifi are switched off before the logout handler runs; the login
        // screen opens last.
        val chatVm = mainActivity.chatVmDelegate.value
        chatVm.disconnectSafeWeb()
        val licenseVm = mainActivity.licenseVmDelegate.value
        licenseVm.disableSecureWifi(true)
        mainActivity.logOutHandler.logOut(false)
        LoginSignupActivity.start(mainActivity, mainActivity.attributionManager.getToken())
    }
}
