package stats

import app.dashboard.HomeRepos
import app.dashboard.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * Personal stats: the usage counters the features keep, shown as the four cards' items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PersonalStatsTest {
    private val repos = HomeRepos()

    @After
    fun close() = repos.close()

    @Test
    fun theCardsShowTheCountersTheFeaturesKept() {
        repos.usage.addVpnUsedTime(TimeUnit.MINUTES.toMillis(150))
        repos.usage.resetRestrictedContent()
        repos.usage.setTotalBreaches(5)
        repos.usage.setFixedBreaches(2)
        repos.usage.setArchivedBreaches(1)
        repos.usage.resetWifiSecureUsed()
        repos.usage.resetAntivirusScan()
        repos.usage.addAntivirusScanItems(1500)
        repos.usage.resetAntivirusInfectedApps()
        val vm = PersonalStatsViewModel(repos.app, repos.profiles, repos.usage, repos.antivirus)

        assertEquals("Statistics of Ann", vm.title.awaitValue { !it.endsWith("null") })
        assertEquals(listOf("2" to 2L, "1" to 1L), vm.browsingStats.featureItems.awaitValue().map { it.data.take(1) to it.dataValue.toLong() })
        assertEquals(listOf("5", "2", "1"), vm.accountsStats.featureItems.awaitValue().map { it.data })
        assertEquals(listOf("1"), vm.networkStats.featureItems.awaitValue().map { it.data })
        assertEquals(listOf("1", "1.5k", "1"), vm.antivirusStatistics.featureItems.awaitValue().map { it.data })
    }

    @Test
    fun underAnHourTheBrowsingTimeIsInMinutes() {
        repos.usage.addVpnUsedTime(TimeUnit.MINUTES.toMillis(45))
        val vm = PersonalStatsViewModel(repos.app, repos.profiles, repos.usage, repos.antivirus)

        val time = vm.browsingStats.featureItems.awaitValue()[0]
        assertEquals(45L, time.dataValue.toLong())
        assertEquals(true, time.data.endsWith(repos.app.getString(co.peldator.android.R.string.for_you_screen_personal_stats_time_minutes)))
    }
}
