/*
 * Holds the dashboard's persisted timestamps and the combined LiveData streams for the setup
 * checklist and the alert flags. Each StoredCounter keeps a millisecond time, with 0 meaning the
 * event has not happened yet. AppStatusBlocksBuilder reads these counters to decide which status
 * block to show and stamps the shown times, while onBlockCompleted, onBlockClicked and the timeout
 * checks stamp the hidden times. getBlocks and blockStates each merge several repository streams
 * into one shared state object through indexed observers, then map that state to the value the UI
 * observes. checkBlocksTimeouts runs at construction and hides any block shown 24 or more hours
 * earlier.
 */
package app.dashboard

import androidx.arch.core.util.Function
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.player.Transformations
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.AntivirusDao
import app.repository.AntivirusRepo
import app.repository.AuthRepo
import app.repository.DeviceRepo
import app.repository.IgnoredThreatsRepo
import app.repository.LicenseRepo
import app.repository.SettingsRepo
import app.breach.dao.StatusDao
import app.storage.StoredCounter
import app.storage.UsageStatsSource
import app.di2.RemoteConfigManager
import app.breach.model.BreachItem
import app.core.Logger2
import app.prefs.store.observeValue
import app.player.getAppContext
import app.player.getLogTag
import android.app.Application
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.TimeUnit

class AppStatusVM(
    app: Application,
    private val featureUsageStatistics: UsageStatsSource,
    val idtgRepo: AntivirusDao,
    private val authRepo: AuthRepo,
    val deviceRepo: DeviceRepo,
    val licenseStatusProvider: LicenseRepo,
    val userProfileRepo: SettingsRepo,
    private val antivirusRepo: AntivirusRepo,
    private val spywareRepo: IgnoredThreatsRepo,
    private val instaDao: StatusDao,
    val remoteConfigManager: RemoteConfigManager,
    val superDedManager: StatusNotifier
) : AndroidViewModel(app) {

    /**
     * Serialises checkBlocksTimeouts, so overlapping calls cannot both run the checks within the
     * 5-minute window.
     */
    private val blocksMutex: Mutex = Mutex()

    /**
     * Persisted time of the first construction, set once in init; AppStatusBlocksBuilder counts
     * the weekly-report age in days from it.
     */
    val firstInitAt: StoredCounter = StoredCounter(app, "firstInitAt")
    /**
     * Kept in memory only, so it starts at 0 for each new instance and the first timeout check
     * always proceeds.
     */
    private var lastBlocksCheckAt: Long = 0

    init {
        userProfileRepo.observeStatus().map { it?.nameSurname ?: "" }
        viewModelScope.launch {
            // firstInitAt is written only while still 0, so later launches keep the original time.
            if (firstInitAt.value == 0L)
                firstInitAt.update(System.currentTimeMillis())
            checkBlocksTimeouts()
        }
    }

    /**
     * Remote flag that drives both the column count and the ADD_INST checklist block, where it is
     * source 5 of getBlocks.
     */
    private val remoteFlag = remoteConfigManager.isInstEnabled()
    /**
     * Gives 6 columns when the flag is true and 5 otherwise, exposed as a Flow.
     */
    val columnCount = remoteFlag.map { flag: Boolean -> if(flag) 6 else 5 }.asFlow()

    /** The setup checklist's blocks; the recommendation card and the checklist observe this one. */
    val completeSetupBlocks = getBlocks()

    /**
     * Four sources write into one shared OnboardingSnapshot, each through a StatusObserver tagged
     * with its index 0 to 3: the license, the summed breach count, the antivirus threat count and
     * the mapped spyware list.
     */
    val blockStates: LiveData<AppState> = MediatorLiveData<OnboardingSnapshot>().apply {
        val state = OnboardingSnapshot()
        addSource(licenseStatusProvider.observeLicense(), StatusObserver(state, this, 0))
        addSource(getBlockCount(), StatusObserver(state, this, 1))
        addSource(getAntivirusCount(), StatusObserver(state, this, 2))
        addSource(
            Transformations.map(spywareRepo.observeThreatsList().asLiveData(), SpywareFoundMapper()),
            StatusObserver(state, this, 3)
        )
    }.map {
        // When scanReady is true, all three flags are false. Otherwise, for example, scanCount 3,
        // breachReady null and breachCount 0 give AppState(true, false, false).
        if (it.scanReady == true) {
            AppState(false, false, false)
        } else {
            AppState(
                (it.scanCount ?: 0) > 0,
                it.breachReady == true,
                (it.breachCount ?: 0) > 0
            )
        }
    }

    /** The tabs' alerts, under the name the tab clicks read. */
    @JvmField val areaState: LiveData<AppState> = blockStates

    /**
     * Throttled to once per 5 minutes. The stamp is taken before the 5000 ms delay and the mutex
     * is held through it, so a second caller waits, then finds under 5 minutes elapsed and returns
     * without running the checks.
     */
    suspend fun checkBlocksTimeouts() {
        blocksMutex.withLock {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(
                System.currentTimeMillis() - lastBlocksCheckAt
            )
            if (minutes < 5) return
            lastBlocksCheckAt = System.currentTimeMillis()
            val seconds = TimeUnit.SECONDS.toMillis(5)
            kotlinx.coroutines.delay(seconds)
            Logger2.withTag(getLogTag()).log("CheckBlocksTimeOuts", true)
            checkGetDesktopTimeout()
            checkAddAnotherEmailTimeout()
            checkWeeklyReportTimeout()
        }
    }

    companion object {
        /**
         * DataStore key for the string set of ignored setup blocks; getBlocks reads it with an
         * empty set as the default.
         */
        internal val ignoredBlocks =
            stringSetPreferencesKey("IGNORED_COMPLETE_SETUP_BLOCKS_KEY_STORE_KEY")
    }


    /** Marks a setup-checklist block ignored, so it counts as finished. */
    suspend fun ignoreBlock(type: SetupBlockType) = ignoreBlockCoroutine(this, type)

    /**
     * Stamps the hidden or setup-completed time only while it is still 0, so repeat calls keep the
     * first time. A non-zero hidden time removes the matching block from AppStatusBlocksBuilder's
     * candidates, and a non-zero setupCompletedAt enables the idle, viruses and paused blocks.
     */
    fun onBlockCompleted(status: AppStatus) {
        Logger2.withTag(getLogTag()).log("blockComleted $status", true)
        when(status) {
            is AppStatus.CompleteSetupAppStatus -> if(setupCompletedAt.value == 0L) setupCompletedAt.update(System.currentTimeMillis())
            AppStatus.CleanAppStatus -> if(weeklyReportHiddenAt.value == 0L) weeklyReportHiddenAt.update(System.currentTimeMillis())
            AppStatus.OfflineAppStatus -> if(addAnotherEmailHiddenAt.value == 0L) addAnotherEmailHiddenAt.update(System.currentTimeMillis())
            AppStatus.PausedAppStatus -> if(getDesktopHiddenAt.value == 0L) getDesktopHiddenAt.update(System.currentTimeMillis())
            AppStatus.IdleAppStatus,
            is AppStatus.VirusesFoundAppStatus -> {}
            AppStatus.UnknownAppStatus -> {}
            is AppStatus.TrialOverAppStatus -> {}
        }
    }



    /**
     * Each pair records when a block was first shown and when it was hidden; the hidden time comes
     * from onBlockCompleted or from the 24-hour timeouts below.
     */
    val weeklyReportHiddenAt = StoredCounter(app, "weeklyReportHiddenAt")
    val weeklyReportShownAt = StoredCounter(app, "weeklyReportShownAt")
    val setupCompletedAt = StoredCounter(app, "setupCompletedAt")

    val getDesktopShownAt = StoredCounter(app, "getDesktopShownAt")
    val getDesktopHiddenAt = StoredCounter(app, "getDesktopHiddenAt")

    val addAnotherEmailShownAt = StoredCounter(app, "addAnotherEmailShownAt")
    val addAnotherEmailHiddenAt = StoredCounter(app, "addAnotherEmailHiddenAt")

    /**
     * Hides the OfflineAppStatus block, through its addAnotherEmail counters, once it has been
     * shown, is not yet hidden, and at least 24 whole hours have passed. For example, 25 hours
     * gives toHours = 25 and hides it, while 23 hours 59 minutes gives 23 and does not.
     */
    private fun checkAddAnotherEmailTimeout() {
        if (addAnotherEmailShownAt.value != 0L && addAnotherEmailHiddenAt.value == 0L) {
            val hours = TimeUnit.MILLISECONDS.toHours(
                System.currentTimeMillis() - addAnotherEmailShownAt.value
            )
            Logger2.withTag(getLogTag()).log("checkTimeoutToHideAddAnotherEmail():hours = $hours", true)
            if (hours >= 24) {
                addAnotherEmailHiddenAt.update(System.currentTimeMillis())
                Logger2.withTag(getLogTag()).log("checkAnotherEmailHiddenByTimer", true)
            }
        }
    }

    /**
     * Applies the same 24-hour rule to the getDesktop counters, which belong to PausedAppStatus.
     */
    private fun checkGetDesktopTimeout() {
        if (getDesktopShownAt.value != 0L && getDesktopHiddenAt.value == 0L) {
            val hours = TimeUnit.MILLISECONDS.toHours(
                System.currentTimeMillis() - getDesktopShownAt.value
            )
            Logger2.withTag(getLogTag()).log("checkTimeoutToHideGetDesktop():hours = $hours", true)
            if (hours >= 24) {
                getDesktopHiddenAt.update(System.currentTimeMillis())
                Logger2.withTag(getLogTag()).log("getDesktopHiddenByTimer", true)
            }
        }
    }

    /**
     * Applies the same 24-hour rule to the weekly-report counters, which belong to CleanAppStatus.
     */
    private fun checkWeeklyReportTimeout() {
        if (weeklyReportShownAt.value != 0L && weeklyReportHiddenAt.value == 0L) {
            val hours = TimeUnit.MILLISECONDS.toHours(
                System.currentTimeMillis() - weeklyReportShownAt.value
            )
            Logger2.withTag(getLogTag()).log("checkTimeoutToHideWeeklyReport():hours = $hours", true)
            if (hours >= 24) {
                weeklyReportHiddenAt.update(System.currentTimeMillis())
                Logger2.withTag(getLogTag()).log("weeklyReportHiddenByTimer", true)
            }
        }
    }

    /**
     * Merges seven sources, indices 0 to 6, into one shared StatusFlags through FlagObservers.
     * Scans and auto-scan settings are first reduced by the non-empty and positive-count mappers.
     */
    fun getBlocks(): LiveData<ArrayList<CompleteSetupBlock>> {
        val combinedData = MediatorLiveData<StatusFlags>()
        val dashboardState = StatusFlags()

        combinedData.addSource(
            featureUsageStatistics.observeIspUsed(),
            FlagObserver(dashboardState, combinedData, 0)
        )
        combinedData.addSource(
            featureUsageStatistics.observeWifiSecureEnabled(),
            FlagObserver(dashboardState, combinedData, 1)
        )
        combinedData.addSource(
            Transformations.map(idtgRepo.observeScans().asLiveData(), NonEmptyListMapper<Any, Any>()),
            FlagObserver(dashboardState, combinedData, 2)
        )
        combinedData.addSource(
            Transformations.map(antivirusRepo.getAutoScanSettings().asLiveData(), PositiveCountMapper<Any, Any>()),
            FlagObserver(dashboardState, combinedData, 3)
        )
        combinedData.addSource(
            instaDao.observeStatus().asLiveData(),
            FlagObserver(dashboardState, combinedData, 4)
        )
        // Uses the same remote flag as columnCount, so the ADD_INST block appears or vanishes
        // along with it.
        combinedData.addSource(remoteFlag, FlagObserver(dashboardState, combinedData, 5))

        val ignoredBlocksFlow = getAppContext().observeValue(ignoredBlocks, emptySet())
        combinedData.addSource(
            IgnoredBlocksFlow(ignoredBlocksFlow).asLiveData(),
            FlagObserver(dashboardState, combinedData, 6)
        )
        // Builds the checklist in a fixed order. CREATE_ACCOUNT is always completed, ADD_INST is
        // included only when instEnabled is true, and a null ignored set counts every block as not
        // ignored.
        return Transformations.map(combinedData, object : Function<StatusFlags, ArrayList<CompleteSetupBlock>> {
            override fun apply(state: StatusFlags): ArrayList<CompleteSetupBlock> {
                val result = ArrayList<CompleteSetupBlock>(6)
                with(state) {
                    result += CompleteSetupBlock(
                        SetupBlockType.CREATE_ACCOUNT,
                        true,
                        ignoredBlocks?.contains(SetupBlockType.CREATE_ACCOUNT) ?: false
                    )
                    if (instEnabled == true) result += CompleteSetupBlock(
                        SetupBlockType.ADD_INST,
                        instAdded ?: false,
                        ignoredBlocks?.contains(SetupBlockType.ADD_INST) ?: false
                    )
                    result += CompleteSetupBlock(
                        SetupBlockType.SCAN_VIRUSES,
                        virusesScanned ?: false,
                        ignoredBlocks?.contains(SetupBlockType.SCAN_VIRUSES) ?: false
                    )

                    // emailAdded, antiTrackingUsed and publicWifiSecured must be non-null whenever
                    // this mapping runs, because a null throws.
                    result += CompleteSetupBlock(
                        SetupBlockType.ADD_EMAIL,
                        emailAdded!!,
                        ignoredBlocks?.contains(SetupBlockType.ADD_EMAIL) ?: false
                    )
                    result += CompleteSetupBlock(
                        SetupBlockType.USE_ANTI_TRACKING,
                        antiTrackingUsed!!,
                        ignoredBlocks?.contains(SetupBlockType.USE_ANTI_TRACKING) ?: false
                    )

                    result += CompleteSetupBlock(
                        SetupBlockType.USE_PUBLIC_WIFI_SECURE,
                        publicWifiSecured!!,
                        ignoredBlocks?.contains(SetupBlockType.USE_PUBLIC_WIFI_SECURE) ?: false
                    )
                }

                return result
            }
        })
    }

    fun getBlockCount(): LiveData<Int> {
        return Transformations.map(
            idtgRepo.observeScans().asLiveData(),
            object : Function<List<BreachItem>, Int> {
                // Sums breachCount over all scan items, so an empty list gives 0; this feeds
                // source 1 of blockStates.
                override fun apply(items: List<BreachItem>): Int {
                    var res = 0
                    items.forEach { res += it.breachCount }
                    return res
                }
            })
    }

    fun getAntivirusCount(): LiveData<Int> {
        return Transformations.map(
            antivirusRepo.getThreats()
                .asLiveData(),
            object : Function<List<Any>, Int> {
                // Returns the number of threats in the current list; this feeds source 2 of
                // blockStates.
                override fun apply(value: List<Any>): Int {
                    return value.size
                }
            }
        )
    }

    /**
     * Only clicks on the clean, offline and paused blocks mark them completed, which sets their
     * hidden time and drops them from the next block selection; the other types are only logged.
     */
    fun onBlockClicked(type: AppStatus) {
        Logger2.withTag(getLogTag()).log("onBlockClicked $type", true)
        when(type) {
            AppStatus.CleanAppStatus -> { onBlockCompleted(type) }
            is AppStatus.CompleteSetupAppStatus -> {  }
            AppStatus.IdleAppStatus -> { }
            AppStatus.OfflineAppStatus -> { onBlockCompleted(type) }
            AppStatus.PausedAppStatus -> { onBlockCompleted(type) }
            is AppStatus.TrialOverAppStatus -> { }
            AppStatus.UnknownAppStatus -> { }
            is AppStatus.VirusesFoundAppStatus -> { }
        }
    }

}
