/*
 * Takes one value from the DAO flow with first() and logs an account-deleted event only if that
 * value is non-null. It then calls updateToken with the email in every case.
 */
package app.inst

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.analytics.buildAccountStatusBundle
import kotlinx.coroutines.flow.first

suspend fun removeUserName(
    vm: InstViewModel,
    email: String
) {
    val profile = vm.instaDao.observeStatus().first()

    profile?.let { status ->
        AnalyticsTracker.trackEvent(AnalyticsEvents.accountDeleted, status.buildAccountStatusBundle())
    }

    vm.instaDao.updateToken(email)
}
