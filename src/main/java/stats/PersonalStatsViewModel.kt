/*
 * Builds the grouped statistics the personal stats screen binds to, each pairing a header string
 * and image resource with a LiveData of label/value rows. The browsing and accounts groups each
 * preallocate one item array, which several usage-stat sources feed through PersonalStatsObserver
 * into a MediatorLiveData. Networks are mapped from a single source, and antivirus figures come
 * from combining five flows. Property initializers and the init block run in declaration order, so
 * title is built first and antivirusStatistics last.
 */
package stats

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.player.Transformations
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.dispatch2.NetworkStatsMapper
import app.player.BalloonUtils.formatCount
import app.player.getAppString
import app.repository.AntivirusRepo
import app.repository.SettingsRepo
import app.storage.UsageStatsSource
import android.app.Application
import co.peldator.android.R
import kotlinx.coroutines.flow.combine

/**
 * ViewModel for PersonalStatsFragment.
 */
class PersonalStatsViewModel constructor(
        app: Application,
        userProfileRepo: SettingsRepo,
        usageStats: UsageStatsSource,
        antivirusRepo: AntivirusRepo
) : AndroidViewModel(app) {

    data class FeatureStats(
            val header: String,
            val featureItems: LiveData<Array<FeatureStatItem>>,
            val img: Int?
    )

    /**
     * One row of a group holds a label, preformatted text and the raw number; the defaults give an
     * empty, zero-valued row used below to preallocate slots.
     */
    data class FeatureStatItem(val title: String = "", val data: String = "",
            val dataValue: Number = 0) {

        fun hasNonZeroValue(): Boolean {
            // Truncates to Long before comparing, so a value such as 0.5 counts as zero and
            // returns false.
            return dataValue.toLong() != 0L
        }
    }

    /**
     * Reformats on every profile emission; a null profile passes null as the format argument
     * instead of skipping the update.
     */
    val title = userProfileRepo.observeStatus().map { profile ->
        String.format(getAppString(R.string.statistics_screen_title), profile?.nameSurname)
    }

    val browsingStats: FeatureStats
    val networkStats: FeatureStats
    val accountsStats: FeatureStats

    init {
        val countriesVisitedLabel = getAppString(R.string.for_you_screen_personal_stats_countries_header)
        // The mediator only delivers while it has an active observer, and only then are its added
        // sources observed.
        val browsingLiveData = MediatorLiveData<Array<FeatureStatItem>>()
        // Two placeholder slots; this same array instance and mediator are handed to both
        // observers below.
        val browsingData = arrayOf(FeatureStatItem(), FeatureStatItem())

        val observer1 = PersonalStatsObserver(this, browsingData, browsingLiveData)
        browsingLiveData.addSource(usageStats.getVpnUsedTimeLive(), observer1)

        // The argument order differs from the first observer and adds an integer, so a different
        // PersonalStatsObserver constructor is used.
        val observer2 = PersonalStatsObserver(browsingData, this, browsingLiveData, 1)
        browsingLiveData.addSource(usageStats.getRestrictedContent(), observer2)

        browsingStats = FeatureStats(countriesVisitedLabel, browsingLiveData, R.drawable.img_stat_browsing)
        // Networks need no mediator, because one source is mapped straight to the row array by
        // NetworkStatsMapper.
        networkStats = FeatureStats(
                getAppString(R.string.for_you_screen_personal_stats_networks_header),
                Transformations.map(usageStats.getWifiSecureUsed(), NetworkStatsMapper(this)),
                R.drawable.img_stat_wifi
        )

        val accountsLabel = getAppString(R.string.for_you_screen_personal_stats_accounts_header)
        val accountsLiveData = MediatorLiveData<Array<FeatureStatItem>>()
        // Three slots shared by the observers for total, fixed and archived breaches, which pass
        // the integers 2, 3 and 4.
        val accountStats = arrayOf(FeatureStatItem(), FeatureStatItem(), FeatureStatItem())

        val observeraccounts1 = PersonalStatsObserver(accountStats, this, accountsLiveData, 2)
        accountsLiveData.addSource(usageStats.getTotalBreaches(), observeraccounts1)

        val observeraccounts2 = PersonalStatsObserver(accountStats, this, accountsLiveData, 3)
        accountsLiveData.addSource(usageStats.getFixedBreaches(), observeraccounts2)

        val observeraccounts3 = PersonalStatsObserver(accountStats, this, accountsLiveData, 4)
        accountsLiveData.addSource(usageStats.getArchivedBreaches(), observeraccounts3)
        accountsStats = FeatureStats(accountsLabel, accountsLiveData, R.drawable.img_stat_breach)
    }

    /**
     * combine emits only after all five flows have produced a value, then again on any later
     * emission; asLiveData collects only while the result is observed.
     */
    val antivirusStatistics = FeatureStats(
            getAppString(R.string.for_you_screen_personal_stats_antivirus_header),
            combine(
                    antivirusRepo.getThreatCount(),
                    usageStats.getAntivirusScan().asFlow(),
                    usageStats.getAntivirusScanItems().asFlow(),
                    usageStats.getAntivirusInfectedApps().asFlow(),
                    usageStats.getAntivirusInfectedFiles().asFlow()
            ) { networkInfectedCount, localtotal, localscanTotal, localTotalInfectedApps, localTotalInfectedFiles ->
                val totalInfectedItems = networkInfectedCount + localTotalInfectedFiles + localTotalInfectedApps
                // Only counts above 1000 go through formatCount with zero as its second argument,
                // so 999 and 1000 stay "999" and "1000" while 1001 is formatted.
                val localScanTotalStr = if (localscanTotal > 1000) formatCount(localscanTotal.toDouble(), 0) else localscanTotal.toString()
                // The third row adds repository threats to local infected files and apps; for
                // example, 2 + 3 + 1 gives 6.
                arrayOf(
                        FeatureStatItem(getAppString(R.string.for_you_screen_personal_stats_antivirus_total_scan), localtotal.toString(), localtotal),
                        FeatureStatItem(getAppString(R.string.for_you_screen_personal_stats_antivirus_scanned_items), localScanTotalStr, localscanTotal),
                        FeatureStatItem(getAppString(R.string.for_you_screen_personal_stats_antivirus_infected_items), totalInfectedItems.toString(), totalInfectedItems)
                )
            }.asLiveData(),
            R.drawable.img_stat_antivirus
    )
}
