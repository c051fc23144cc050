package app.vpn

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.breach.dao.ReportDao
import app.storage.UsageStatsSource
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.android.vpn.NetworkState
import com.google.firebase.analytics.FirebaseAnalytics
import events.brokk.AppHolder
import events.brokk.EventDaoHolder
import ikev2.network.sdk.entities.IKEv2ConnectionStatus
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vpn.model.UsedVpnCountry
import vpn.model.VpnCity

/** The engine's connection status as the restricted-content (private browsing) feature shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestrictedContentFeatureTest {
    @Test
    fun connectionStatusesMapToTheFeatureState() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // As App.onCreate sets up analytics
        AppHolder.appContext = app
        AnalyticsTracker.ctx = app
        AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        EventDaoHolder.dao = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build().taskDao()
        val resets = mutableListOf<String>()
        val usage = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UsageStatsSource::class.java)) { _, method, _ ->
            resets += method.name
            null
        } as UsageStatsSource
        val countries = object : CountryDataSource {
            override suspend fun getCountries() = emptyList<VpnCity>()
            override suspend fun getCurrentCountry(): VpnCity? = null
        }
        val reports = object : ReportDao {
            override fun observeReports(): LiveData<List<UsedVpnCountry>> = throw UnsupportedOperationException()
            override suspend fun getReport(): UsedVpnCountry? = null
            override suspend fun insertReport(report: UsedVpnCountry) {}
        }
        val feature = RestrictedContentFeature(countries, Mutex(), reports, usage)
        val expected = listOf(
            IKEv2ConnectionStatus.CONNECTING to NetworkState.CONNECTING,
            IKEv2ConnectionStatus.CONNECTED to NetworkState.ENABLED,
            IKEv2ConnectionStatus.NO_NETWORK to NetworkState.CONNECTING_NO_NETWORK,
            IKEv2ConnectionStatus.UNAUTHORIZED to NetworkState.CONNECTING,
            IKEv2ConnectionStatus.VPN_PERMISSION_NOT_GRANTED to NetworkState.CONNECTING,
            IKEv2ConnectionStatus.DISCONNECTED to NetworkState.DISABLED,
            null to NetworkState.DISABLED
        )
        for ((status, state) in expected) {
            feature.updateFeaturesStatusWithVpnStatus(status)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("$status", state, feature.statusLiveData.value)
        }
        // Only the first CONNECTING after a disconnect counts a new use.
        assertEquals(listOf("resetIspUsed", "resetRestrictedContent"), resets)
    }
}
