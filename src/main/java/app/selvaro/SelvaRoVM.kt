/*
 * Builds the dashboard's resolution cards and summary card from the live state of several
 * protection features. Each feature's flows are reduced to at most one SelvaRoCardDataItem, and
 * the non-null ones are filtered against a stored set of ignored CardType names to form
 * dashboardCards. That list feeds three consumers: a sorted list of row UI models, a summary card
 * that also weighs the license state, and an init-time watcher that requests a prompt once no
 * cards remain. dashboardCards, enabledCards and currentDashboardCard are shared StateFlows
 * started lazily in viewModelScope, so each upstream chain runs once however many collectors there
 * are.
 */
package app.selvaro

import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.breach.dao.StatusDao
import app.common.threatsCount
import app.dashboard.PromptType
import app.dashboard.StatusNotifier
import app.prefs.store.observeValue
import app.di2.RemoteConfigManager
import app.repository.AntivirusDao
import app.repository.AntivirusRepo
import app.repository.IgnoredThreatsRepo
import app.repository.LicenseRepo
import app.repository.SettingsRepo
import app.storage.UsageStatsSource
import app.player.getAppContext as getContext
import app.player.getQuantityString2 as getQuantityString
import app.player.getAppString as getString
import app.player.getAppStringWithParams as getString
import android.app.Application
import co.peldator.android.R
import co.peldator.android.ui.selvaro.CardCategory
import co.peldator.android.ui.selvaro.CardColor
import co.peldator.android.ui.selvaro.CardType
import co.peldator.android.ui.selvaro.Severity
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The constructor repositories are used only as flow sources. superDedManager is the one
 * collaborator told to act, when the card list stays empty.
 */
class SelvaRoVM(
    app: Application,
    userProfileRepo: SettingsRepo,
    remoteConfigManager: RemoteConfigManager,
    private val featureUsageStatistics: UsageStatsSource,
    private val idtgRepo: AntivirusDao,
    private val antivirusRepo: AntivirusRepo,
    private val spywareRepo: IgnoredThreatsRepo,
    private val instaDao: StatusDao,
    private val licenseStatusProvider: LicenseRepo,
    private val superDedManager: StatusNotifier,
) : AndroidViewModel(app) {
    companion object {
        /**
         * This array sets the category order used when remote config gives none. It is passed as
         * the default to selvaRoFeaturesOrder and also serves as the initial value of
         * enabledCards.
         */
        val defaultCardCategories = arrayOf(
            CardCategory.IDTG,
            CardCategory.ANTIVIRUS,
            CardCategory.ANTISPYWARE,
            CardCategory.INSTAGRAM,
            CardCategory.VPN
        )
        /**
         * The stored set holds CardType enum names as strings. Names that match no current
         * CardType are dropped when the set is read back, so stale entries are harmless.
         */
        internal val ignoredCardsKey = stringSetPreferencesKey("IGNORED_CARDS_STORE_KEY")
    }

    /**
     * Until remote config emits, the default order is in effect. The order only acts as the
     * secondary sort key in currentCardsSorted.
     */
    val enabledCards: StateFlow<Array<CardCategory>> = remoteConfigManager
        .selvaRoFeaturesOrder(defaultCardCategories)
        .stateIn(viewModelScope, SharingStarted.Lazily, defaultCardCategories)

    // Cards of all features, without the ones the user has chosen to ignore
    val dashboardCards: StateFlow<List<SelvaRoCardDataItem>> = combine(
        combine(
            combine(
                idtgRepo.observeScans().map { items -> items.size },
                idtgRepo.observeScans().map { items -> items.sumOf { it.breachCount } },
            ) { scannedEmails, breaches ->
                when {
                    // Breaches take precedence over the scan count. For example, 3 scans totalling
                    // 2 breaches give IDTG_BREACH_FOUND with count 2. With no breaches, 0 scans
                    // give the not-scanned card, 1 scan gives the only-one-email card, and 2 or
                    // more scans give no card.
                    breaches > 0 -> SelvaRoCardDataItem(CardType.IDTG_BREACH_FOUND, breaches)
                    scannedEmails == 0 -> SelvaRoCardDataItem(CardType.IDTG_EMAIL_NOT_SCANNED, 0)
                    scannedEmails == 1 -> SelvaRoCardDataItem(CardType.IDTG_ONLY_1_EMAIL_SCANNED, 0)
                    else -> null
                }
            },
            combine(
                antivirusRepo.getThreats().map { apps -> apps.size },
                antivirusRepo.getAutoScanSettings().map { state -> state.second > 0L },
            ) { viruses, scanned ->
                when {
                    // Found threats win over the scan check. The scanned flag is true when the
                    // second value of the auto-scan settings pair is above zero, so the
                    // not-scanned card shows only when that value is 0 or less and no threats
                    // exist.
                    viruses > 0 -> SelvaRoCardDataItem(CardType.ANTIVIRUS_VIRUS_FOUND, viruses)
                    !scanned -> SelvaRoCardDataItem(CardType.ANTIVIRUS_NOT_SCANNED, 0)
                    else -> null
                }
            },
            combine(
                spywareRepo.observeThreatsList().map { apps -> apps.size },
                spywareRepo.observeLastScanTime().map { lastScan -> lastScan > 0L },
            ) { spies, scanned ->
                when {
                    // This follows the same rule as antivirus, with the last scan time standing in
                    // for the scanned flag. For example, 0 spies and a last scan time of 0 give
                    // ANTISPYWARE_NOT_SCANNED.
                    spies > 0 -> SelvaRoCardDataItem(CardType.ANTISPYWARE_SPY_FOUND, spies)
                    !scanned -> SelvaRoCardDataItem(CardType.ANTISPYWARE_NOT_SCANNED, 0)
                    else -> null
                }
            },
            combine(
                instaDao.observeStatus().map { account -> account != null },
                InstThreatsCountFlow(instaDao.observeStatus()),
            ) { added, risks ->
                when {
                    // A missing account is checked first, so the risk count is never reported
                    // until an account exists. With an account and 0 risks, no card is produced.
                    !added -> SelvaRoCardDataItem(CardType.INSTAGRAM_ACCOUNT_NOT_ADDED, 0)
                    // The risk count comes from InstThreatsCountFlow over the same status flow.
                    risks > 0 -> SelvaRoCardDataItem(CardType.INSTAGRAM_AT_RISK, risks)
                    else -> null
                }
            },
            featureUsageStatistics.observeVpnUsed().asFlow().map { vpnUsed ->
                if (vpnUsed == true) null else SelvaRoCardDataItem(CardType.VPN_NOT_ACTIVATED, 0)
            },
        ) { idtg, antivirus, spyware, instagram, vpn ->
            listOfNotNull(idtg, antivirus, spyware, instagram, vpn)
        },
        getContext().observeValue(ignoredCardsKey, emptySet()).map { names ->
            CardType.values().filter { it.name in names }
        },
    ) { cards, ignored ->
        cards.filter { it.type !in ignored }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * dashboardCards arrives in fixed feature order. Its VPN card shows unless the usage value is
     * exactly true, so a null value also shows it. Because combine waits for every source to emit
     * once, no cards appear until all feature flows have emitted. The result is a plain Flow
     * rather than a StateFlow, so each collector runs its own combine and sort. sortedWith is
     * stable, so ties keep that feature order.
     */
    val currentCardsSorted = combine(dashboardCards, enabledCards) { cards, enabled ->
        cards.sortedWith(
            compareBy<SelvaRoCardDataItem>(
                { cardPriority(it.type) },
                { item ->
                    val category = when (item.type) {
                        // This when is used as a value and has no else branch. Adding a CardType
                        // stops compilation here, and in currentListItems, until the new type is
                        // mapped.
                        CardType.IDTG_BREACH_FOUND,
                        CardType.IDTG_EMAIL_NOT_SCANNED,
                        CardType.IDTG_ONLY_1_EMAIL_SCANNED -> CardCategory.IDTG
                        CardType.ANTIVIRUS_VIRUS_FOUND,
                        CardType.ANTIVIRUS_NOT_SCANNED -> CardCategory.ANTIVIRUS
                        CardType.ANTISPYWARE_SPY_FOUND,
                        CardType.ANTISPYWARE_NOT_SCANNED -> CardCategory.ANTISPYWARE
                        CardType.INSTAGRAM_AT_RISK,
                        CardType.INSTAGRAM_ACCOUNT_NOT_ADDED -> CardCategory.INSTAGRAM
                        CardType.VPN_NOT_ACTIVATED -> CardCategory.VPN
                    }
                    // A category missing from the remote order gives -1, so it sorts ahead of
                    // listed categories of equal priority. For example, with enabled = [VPN,
                    // IDTG], an IDTG card gets 1, a VPN card gets 0, and an ANTIVIRUS card gets
                    // -1.
                    enabled.indexOf(category)
                }
            )
        )
    }

    /**
     * A LiveData converted to a flow emits nothing until it holds a value. Until then,
     * dashboardCardUi produces no output.
     */
    val userProfile = userProfileRepo.observeStatus().asFlow()

    /**
     * Strings are resolved on every emission. Count-bearing alert types use plural resources and
     * pass the count as subtitleIconValue. Informational types leave subtitleIconValue at its
     * empty default.
     */
    val currentListItems = currentCardsSorted.map { items ->
        items.map { item ->
            when (item.type) {
                // For a count of 3, the plural form is chosen for 3 and the row shows "3" beside
                // the subtitle.
                CardType.IDTG_BREACH_FOUND -> SelvaRoListItemUI(
                    getString(R.string.resolution_center_list_idtg_alert_title),
                    getQuantityString(R.plurals.resolution_center_list_idtg_alert_subtitle, item.count, false),
                    R.drawable.ic_resolution_identity_alert,
                    R.drawable.bg_corners_small_burnt_sienna,
                    item,
                    item.count.toString()
                )
                // This is an informational row: a white background and no count.
                CardType.IDTG_EMAIL_NOT_SCANNED -> SelvaRoListItemUI(
                    getString(R.string.resolution_center_list_idtg_info_private_title),
                    getString(R.string.resolution_center_list_idtg_info_private_subtitle),
                    R.drawable.ic_resolution_identity_info,
                    R.drawable.bg_corners_small_white,
                    item
                )
                CardType.IDTG_ONLY_1_EMAIL_SCANNED -> SelvaRoListItemUI(
                    getString(R.string.resolution_center_list_idtg_info_more_email_title),
                    getString(R.string.resolution_center_list_idtg_info_more_email_subtitle),
                    R.drawable.ic_resolution_identity_info,
                    R.drawable.bg_corners_small_white,
                    item
                )
                // This uses the same alert layout as the breach row: a burnt sienna background and
                // the count as the icon value.
                CardType.ANTIVIRUS_VIRUS_FOUND -> SelvaRoListItemUI(
                    getString(R.string.resolution_center_list_antivirus_alert_title),
                    getQuantityString(R.plurals.resolution_center_list_antivirus_alert_subtitle, item.count, false),
                    R.drawable.ic_resolution_antivirus_alert,
                    R.drawable.bg_corners_small_burnt_sienna,
                    item,
                    item.count.toString()
                )
                CardType.ANTIVIRUS_NOT_SCANNED -> SelvaRoListItemUI(
                    getString(R.string.resolution_center_list_antivirus_info_title),
                    getString(R.string.resolution_center_list_antivirus_info_subtitle),
                    R.drawable.ic_resolution_antivirus_info,
                    R.drawable.bg_corners_small_white,
                    item
                )
                CardType.ANTISPYWARE_SPY_FOUND -> SelvaRoListItemUI(
                    getString(R.string.resolution_center_list_spyware_alert_title),
                    getQuantityString(R.plurals.resolution_center_list_spyware_alert_subtitle, item.count, false),
                    R.drawable.ic_resolution_spyware_alert,
                    R.drawable.bg_corners_small_burnt_sienna,
                    item,
                    item.count.toString()
                )
                CardType.ANTISPYWARE_NOT_SCANNED -> SelvaRoListItemUI(
                    getString(R.string.resolution_center_list_spyware_info_title),
                    getString(R.string.resolution_center_list_spyware_info_subtitle),
                    R.drawable.ic_resolution_spyware_info,
                    R.drawable.bg_corners_small_white,
                    item
                )
                // This is the only count-bearing type with the jaffa background instead of burnt
                // sienna.
                CardType.INSTAGRAM_AT_RISK -> SelvaRoListItemUI(
                    getString(R.string.resolution_center_list_instagram_warning_title),
                    getQuantityString(R.plurals.resolution_center_list_instagram_warning_subtitle, item.count, false),
                    R.drawable.ic_resolution_instagram_alert,
                    R.drawable.bg_corners_small_jaffa,
                    item,
                    item.count.toString()
                )
                CardType.INSTAGRAM_ACCOUNT_NOT_ADDED -> SelvaRoListItemUI(
                    getString(R.string.resolution_center_list_instagram_info_title),
                    getString(R.string.resolution_center_list_instagram_info_subtitle),
                    R.drawable.ic_resolution_instagram_info,
                    R.drawable.bg_corners_small_white,
                    item
                )
                // The VPN row is always informational, since its card is always created with count
                // 0.
                CardType.VPN_NOT_ACTIVATED -> SelvaRoListItemUI(
                    getString(R.string.resolution_center_list_vpn_info_title),
                    getString(R.string.resolution_center_list_vpn_info_subtitle),
                    R.drawable.ic_resolution_vpn_info,
                    R.drawable.bg_corners_small_white,
                    item
                )
            }
        }
    }

    /**
     * Property initializers and init blocks run in declaration order. This block must stay below
     * dashboardCards, which would otherwise still be null here, while the properties declared
     * after it are not used in it.
     */
    init {
        viewModelScope.launch {
            // As the first collector, this starts the lazily shared dashboardCards at
            // construction. The debounce means the initial emptyList, if replaced within one
            // second, never triggers a prompt.
            dashboardCards.debounce(1000L).collect { list ->
                if (list.isEmpty()) {
                    // StateFlow suppresses equal consecutive values. A prompt is therefore
                    // requested again only after the list has been non-empty and then empty again
                    // for a full second.
                    superDedManager.requestPrompt(PromptType.RESOLUTION_CENTER)
                }
            }
        }
    }

    /**
     * Only isActive == false counts as expired, so a null isActive is treated as active.
     */
    val currentDashboardCard: StateFlow<DashboardCard> =
        combine(dashboardCards, licenseStatusProvider.licenseFlow()) { cards, license ->
            if (license.isActive == false) {
                // A null isTrial falls back to false, which selects the subscription-expired
                // texts.
                ExpiredDashboardCard(license.isTrial ?: false)
            } else {
                // Only cards whose getSeverity() is RED raise the summary to ALERT.
                val alerts = cards.filter { it.getSeverity() == CardColor.RED }
                when {
                    // The threats figure comes from threatsCount over all visible cards, not only
                    // the RED ones.
                    alerts.isNotEmpty() -> ThreatsDashboardCard(Severity.ALERT, threatsCount(cards))
                    // A non-empty list with no RED card falls through to WARNING. OK with 0
                    // threats is also the initial value before combine first emits.
                    cards.isEmpty() -> ThreatsDashboardCard(Severity.OK, 0)
                    else -> ThreatsDashboardCard(Severity.WARNING, threatsCount(cards))
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, ThreatsDashboardCard(Severity.OK, 0))

    /**
     * asLiveData collects the combined flows only while the LiveData has an active observer.
     */
    val dashboardCardUi: LiveData<SelvaRoDashboardCardUI> =
        combine(currentDashboardCard, userProfile) { card, profile ->
            when (card) {
                is ThreatsDashboardCard -> when (card.severity) {
                    Severity.ALERT -> {
                        // Here card.threats is used twice: once to pick the plural form, and again
                        // as the second format argument after the user's name. A null profile
                        // gives an empty name.
                        val quantityString = getContext().resources.getQuantityString(
                            R.plurals.resolution_center_alert_card_title,
                            card.threats,
                            profile?.nameSurname ?: "",
                            card.threats
                        )
                        // hasActionButton is true only for ALERT and WARNING. OK and expired cards
                        // keep the default false.
                        SelvaRoDashboardCardUI(
                            quantityString,
                            getString(R.string.resolution_center_card_subtitle),
                            R.drawable.img_warning_card,
                            R.drawable.bg_corners_small_purple,
                            true
                        )
                    }
                    // This mirrors ALERT except for the plural resource and the background.
                    Severity.WARNING -> {
                        val quantityString = getContext().resources.getQuantityString(
                            R.plurals.resolution_center_warning_card_title,
                            card.threats,
                            profile?.nameSurname ?: "",
                            card.threats
                        )
                        SelvaRoDashboardCardUI(
                            quantityString,
                            getString(R.string.resolution_center_card_subtitle),
                            R.drawable.img_warning_card,
                            R.drawable.bg_rounded_governor_bay,
                            true
                        )
                    }
                    // There is no threat count, so the title is a plain string formatted with the
                    // name alone.
                    Severity.OK -> SelvaRoDashboardCardUI(
                        getString(R.string.recommendation_title_all_good, profile?.nameSurname ?: ""),
                        getString(R.string.recommendation_subtitle_all_good),
                        R.drawable.img_dashboard_alldone,
                        R.drawable.bg_corners_small_blue
                    )
                }
                is ExpiredDashboardCard -> if (card.isTrial) {
                    // Trial and subscription expiry differ only in their strings. The image and
                    // background are the same.
                    SelvaRoDashboardCardUI(
                        getString(R.string.recommendation_title_trial_expired, profile?.nameSurname ?: ""),
                        getString(R.string.recommendation_subtitle_trial_expired),
                        R.drawable.img_dashboard_trialover,
                        R.drawable.bg_rounded_purple
                    )
                } else {
                    SelvaRoDashboardCardUI(
                        getString(R.string.recommendation_title_subscription_expired, profile?.nameSurname ?: ""),
                        getString(R.string.recommendation_subtitle_subscription_expired),
                        R.drawable.img_dashboard_trialover,
                        R.drawable.bg_rounded_purple
                    )
                }
            }
        }.asLiveData()

    /** Stores the card type in the ignored set, so its card leaves the list and the summary. */
    suspend fun ignoreCard(type: CardType) = IgnoreCardContinuation(this, type)()

    typealias SelvaRoListItemUI = ListItemUI
    typealias SelvaRoDashboardCardUI = DashboardCardUI

    /**
     * The row keeps its source item, so the CardType it shows is at hand for ignoreCard.
     */
    data class ListItemUI(
        val title: String,
        val subtitle: String,
        val iconResId: Int,
        val bgResId: Int,
        val card: SelvaRoCardDataItem,
        val subtitleIconValue: String = ""
    )

    /**
     * hasActionButton defaults to false, which the OK and expired summary cards rely on.
     */
    data class DashboardCardUI(
        val title: String,
        val subtitle: String,
        val imageResId: Int,
        val backgroundResId: Int,
        val hasActionButton: Boolean = false
    )
}
