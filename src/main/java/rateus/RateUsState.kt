package rateus

import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.net.AccountApi
import app.repository.AntivirusDao
import app.util2.getIntPref
import co.peldator.android.App

/**
 * The rate-us prompt's state (app/buy/ProviderFactory type 2): how many times the dialog was shown
 * ("rateUsShowCounter"), which MainActivity's rate-us observer (MainEventObserver kind 1) reads and
 * raises.
 */
class RateUsState(private val idtgRepo: AntivirusDao, private val userApi: AccountApi, app: App) : AndroidViewModel(app) {

    @JvmField val context: Context = app

    fun showCounter(): Int = context.getIntPref("rateUsShowCounter")
}
