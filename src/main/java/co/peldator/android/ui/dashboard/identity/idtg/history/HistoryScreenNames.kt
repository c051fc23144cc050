// The names the history screens read their binding's members under, joined to the members that
// hold them.
package co.peldator.android.ui.dashboard.identity.idtg.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.breach.ui.LeakEvent
import app.breach.ui.SingleBreachUILeakedItem
import app.breach.ui.UILeakedItem
import app.databinding.FilterPanelBinding
import app.databinding.MainScreenBinding
import app.repository.AntivirusDao

// History pager (ActivityBreachHistoryBinding: btnPopBack, btn_add_email)
val MainScreenBinding.backButton get() = logoView
val MainScreenBinding.labelOne get() = actionButton
var MainScreenBinding.emptySubtitle: String?
    get() = headerText
    set(value) = setHeaderText(value)

// History breach details (BreachDetailBinding2 views: btnPopBack, container_timeline, switch_cred,
// switch_details; the tagged views as FragmentIdtgHistoryLeakDetailsBinding names them)
val FilterPanelBinding.rootLayout get() = containerMain
val FilterPanelBinding.iconImage get() = imageIcon
val FilterPanelBinding.recyclerView get() = subItem2
val FilterPanelBinding.itemList get() = ivEmail
val FilterPanelBinding.firstCheckBox get() = reactivationEmailCheckbox
val FilterPanelBinding.secondCheckBox get() = reactivationMessageCheckbox
val FilterPanelBinding.searchIcon get() = ivPassword
val FilterPanelBinding.labelTwo get() = descriptionText
val FilterPanelBinding.labelThree get() = captionText
val FilterPanelBinding.labelFive get() = footerText
val FilterPanelBinding.labelSix get() = reactivationMessageTextview
val FilterPanelBinding.labelSeven get() = detailsText

// The values the details screen copies: the account's address, the leaked password or card data,
// the masked and the formatted detail
val UILeakedItem.login get() = getEmail().orEmpty()
val UILeakedItem.maskedPassword get() = getDataClassesText()
val UILeakedItem.phone get() = getPlainDetail()
val UILeakedItem.input get() = getFormattedDetail()
val UILeakedItem.isVerified get() = isVerified()

/** The timeline rows of every breach found for one scanned e-mail (the source). */
fun AntivirusDao.getLeaks(source: String): LiveData<List<LeakEvent>> =
    observeThreatsByScan(source).asLiveData().map { breaches ->
        breaches.flatMap { SingleBreachUILeakedItem(it, false).buildEvents(null) }
    }
