package license

import android.net.Uri
import app.player.openCustomTabFromFragment
import app.repository.NavigationTarget
import co.peldator.android.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope

/**
 * The licence screens' primary button: opens the account's device management page, signed in by
 * an auto-login link; without a link (no connection) it says so.
 */
class PrimaryActionCoroutine(private val fragment: LicenseFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val link = fragment.userRepository.resolveName(NavigationTarget.DEVICE_MANAGEMENT)
        if (link.isNullOrBlank()) {
            Snackbar.make(fragment.requireView(), R.string.network_error_no_connection, Snackbar.LENGTH_LONG).show()
        } else {
            fragment.openCustomTabFromFragment(Uri.parse(link))
        }
    }
}
