// The names the identity screens read members under, joined to the members that hold them
// (bindings, models, analytics events, helpers).
package co.peldator.android.ui.dashboard.identity.idtg

import android.graphics.drawable.Drawable
import androidx.navigation.NavController
import app.analytics.AnalyticsEvents
import app.breach.model.BreachItem
import app.breach.ui.UILeakedItem
import app.callbacks.AnalyticsBundleHelper
import app.databinding.IdentityDashboardBinding
import app.databinding.IdentityMonitorBinding
import app.databinding.OptionsPanelBinding
import app.inst.InstListAdapter
import app.inst.InstViewModel
import app.player.SwipeActionCallback
import app.player.isCurrentDestination as isCurrent
import app.player.sha256Hex
import java.util.HashMap

// Area-shown events
val AnalyticsEvents.Companion.IDENTITY_AREA_SHOWN get() = shownAreaIdentity
val AnalyticsEvents.Companion.NETWORK_AREA_SHOWN get() = shownAreaNetwork
val AnalyticsEvents.Companion.BROWSING_AREA_SHOWN get() = shownAreaBrowsing
val AnalyticsEvents.Companion.DEVICE_AREA_SHOWN get() = shownAreaDevice

/** Puts the value into the caller's map and returns a new, empty bundle. */
object BundleHelper {
    fun putAndCreateBundle(map: HashMap<String, Any?>, key: String, value: String) =
        AnalyticsBundleHelper.createBundleWith(map, key, value)
}

/** The swipe callback with its handler under the name the start screen passes it. */
fun SwipeActionCallback(icon: Drawable?, background: Drawable?, onSwipe: (Int) -> Unit) =
    SwipeActionCallback(icon = icon, background = background, onItemSwiped = onSwipe)

fun isCurrentDestination(navController: NavController, id: Int) = navController.isCurrent(id)

// Start screen (IdtgStatusBinding views by id)
var IdentityDashboardBinding.idtgVm: IdtgViewModel?
    get() = identityState
    set(value) = setIdentityState(value)
var IdentityDashboardBinding.instVm: InstViewModel?
    get() = profile
    set(value) = setProfile(value)
val IdentityDashboardBinding.contentScroll get() = scrollContainer
val IdentityDashboardBinding.btnPopBack get() = avatarImage
val IdentityDashboardBinding.btnHistory get() = iconImage
val IdentityDashboardBinding.appCompatTextView16 get() = primaryText
val IdentityDashboardBinding.appCompatTextView17 get() = secondaryText
val IdentityDashboardBinding.actionButton get() = badgeImage

// Instagram rows: the adapter's rows, the account's user name, an account with nothing to fix
val InstListAdapter.items get() = this
val InstListAdapter.list: List<InstViewModel.ItemModel> get() = currentList
val InstViewModel.ItemModel.link get() = profile
val app.breach.model.LinkInfo.url get() = userName
val InstViewModel.ItemModel.isFixed get() = isOk()

// Scan result screen: the selected e-mail (a BreachItem) and its result
var IdentityMonitorBinding.eventLogic: IdtgViewModel?
    get() = viewModel
    set(value) = setViewModel(value)
val BreachItem.isGoodResult get() = leakCount == 0
val BreachItem.valueToShow get() = email
val BreachItem.numberOfItems get() = leakCount

// Leak details screen (BreachDetailsBinding2: btnPopBack; the copied-value label shows with optionD, set by setOptionAEnabled)
val OptionsPanelBinding.backButton get() = btnCheckbox2
var OptionsPanelBinding.loadingVisible: Boolean?
    get() = optionD
    set(value) = setOptionAEnabled(value)
val UILeakedItem.formattedDetail get() = getFormattedDetail()
val UILeakedItem.dataClassesText get() = getDataClassesText()

fun sha256Hex(value: String) = value.sha256Hex()
