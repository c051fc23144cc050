package app.spyware

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.repository.IgnoredThreatsRepo
import app.util.mapEntry
import kotlinx.coroutines.flow.map
import spyware.ui.InfectedAppItem

/**
 * The spyware details screen's app (null once the app is no longer stored as found) and its ignore
 * action. Built for one package through [Factory].
 */
class BreachViewModel(
    app: Application,
    private val spywareRepo: IgnoredThreatsRepo,
    private val packageName: String,
) : AndroidViewModel(app) {

    @JvmField
    val infectedApp: LiveData<InfectedAppItem?> =
        spywareRepo.observeThreat(packageName).map { it?.mapEntry(app) }.asLiveData()

    fun ignore() = spywareRepo.ignoreThreat(packageName)

    fun interface Factory {
        fun create(packageName: String): BreachViewModel
    }
}
