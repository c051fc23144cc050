/*
 * Collects the dashboard's values, each in its own OneShotFlag, and reports readiness once every
 * flag has been signaled.
 */
package app.dashboard

import app.breach.model.UserProfile
import app.repository.LicenseInfo

class DashboardState {
    @JvmField var appStatus = OneShotFlag<AppStatus>()
    @JvmField var lastScanTime = OneShotFlag<Long>()
    @JvmField var lastBreachTime = OneShotFlag<Long>()
    @JvmField var lastUpdateTime = OneShotFlag<Long>()
    @JvmField var lastCheckTime = OneShotFlag<Long>()
    @JvmField var subscription = OneShotFlag<LicenseInfo>()
    @JvmField var scanCount = OneShotFlag<Int?>()
    @JvmField var threatCount = OneShotFlag<Int?>()
    @JvmField var breachCount = OneShotFlag<Int?>()
    @JvmField var premium = OneShotFlag<Boolean>()
    @JvmField var deviceInfo = OneShotFlag<UserProfile>()

    /**
     * Returns true only when all eleven flags report signaled, so a single unsignaled one, such as
     * deviceInfo, keeps it false. The fields are vars, so a flag that is later replaced is checked
     * in its new state.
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
