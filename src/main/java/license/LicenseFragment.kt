package license

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.common.LogoutHandler
import app.player.BaseInjectFragment
import app.repository.SettingsRepo
import javax.inject.Inject

typealias BaseLicenseFragment = LicenseFragment

/**
 * Base of the licence screens that stop the app (device limit, device deleted): the injector fills
 * the user repository (the account link of the primary button) and the logout handler (the other
 * button).
 */
abstract class LicenseFragment(@LayoutRes layoutRes: Int) : BaseInjectFragment(layoutRes) {
    @Inject
    lateinit var userRepository: SettingsRepo
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var apiService: LogoutHandler

    /** Signs out: the data of this account is cleared and the login screen opens. */
    fun handleClick(view: View) {
        apiService.onClearAllData()
        apiService.openLoginScreen()
    }
}
