package app.dashboard

import app.breach.model.UserProfile
import app.repository.LicenseInfo

class DashboardState {
    var appStatus = OneShotFlag<AppStatus.CompleteSetupAppStatus>()
    var lastScanTime = OneShotFlag<Long>()
    var lastBreachTime = OneShotFlag<Long>()
    var lastUpdateTime = OneShotFlag<Long>()
    var lastCheckTime = OneShotFlag<Long>()
    var subscription = OneShotFlag<LicenseInfo>()
    var scanCount = OneShotFlag<Int?>()
    var threatCount = OneShotFlag<Int?>()
    var breachCount = OneShotFlag<Int?>()
    var premium = OneShotFlag<Boolean>()
    var deviceInfo = OneShotFlag<UserProfile>()

    /**
     * True only once every listed flag has signaled; a new field must be added to this array, or
     * readiness ignores it.
     */
    fun isReady() = arrayOf(
        appStatus,
        lastScanTime,
        lastBreachTime,
        lastCheckTime,
        lastUpdateTime,
        subscription,
        scanCount,
        threatCount,
        breachCount,
        premium,
        deviceInfo
    ).filter { !it.signaled }
        .isEmpty()
}
