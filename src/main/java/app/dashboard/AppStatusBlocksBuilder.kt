/*
 * Picks the single dashboard status block to show from a DashboardState snapshot and the persisted
 * timestamps held by AppStatusVM. apply() gathers every block whose conditions hold, always
 * appends UnknownAppStatus as a fallback, sorts the list with ValueComparator and returns the
 * first entry. Along the way it calls viewModel.onBlockCompleted to stamp hidden times for the
 * offline and paused blocks once their conditions are met. After choosing, it stamps the
 * first-shown time of the winning block, which AppStatusVM's 24-hour timeout checks later read.
 */
package app.dashboard

import androidx.arch.core.util.Function
import app.core.Logger2
import app.player.getLogTag
import co.peldator.android.common.RatingPrompt as AccountType
import java.util.concurrent.TimeUnit

internal class AppStatusBlocksBuilder(val viewModel: AppStatusVM) :
    Function<DashboardState, AppStatus> {
    override fun apply(input: DashboardState): AppStatus {
        val blockStatuses = ArrayList<AppStatus>(10)
        // scanCount must already hold a value, because a null here throws. The idle block needs
        // both a completed setup (setupCompletedAt non-zero) and a positive scan count.
        val issueCount = input.scanCount.value!!
        if (viewModel.setupCompletedAt.value != 0L && issueCount > 0) {
            blockStatuses += AppStatus.IdleAppStatus
        }
        input.threatCount.value?.let {
            // Viruses are reported only after setup completion, and only with a positive threat
            // count; a null threatCount skips the block.
            if (viewModel.setupCompletedAt.value != 0L && it > 0) {
                blockStatuses += AppStatus.VirusesFoundAppStatus(it)
            }
        }
        input.appStatus.value?.let {
            blockStatuses += it
        }
        input.breachCount.value?.let {
            // Two or more breaches mark the offline block completed, which stamps
            // addAnotherEmailHiddenAt the first time.
            if (it >= 2) {
                viewModel.onBlockCompleted(AppStatus.OfflineAppStatus)
            }
            // The offline block shows when there are fewer than 2 breaches, it is not yet hidden,
            // and at least one whole hour has passed since the desktop block was hidden. For
            // example, hidden 90 minutes ago gives toHours = 1 and shows it, while 59 minutes
            // gives 0 and does not.
            if (it < 2 && viewModel.addAnotherEmailHiddenAt.value == 0L && viewModel.getDesktopHiddenAt.value != 0L) {
                val hours =
                    TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - viewModel.getDesktopHiddenAt.value)
                if (hours >= 1) {
                    blockStatuses += AppStatus.OfflineAppStatus
                }
            }
        }
        input.premium.value?.let {
            val accountType = input.deviceInfo.value?.cbtAccount ?: AccountType.NO
            // Premium users, or accounts of type AccountType.RA, get the paused block marked
            // completed; a missing deviceInfo counts as AccountType.NO.
            if (it || accountType == AccountType.RA) {
                viewModel.onBlockCompleted(AppStatus.PausedAppStatus)
            }
            // The paused block shows when the user is not premium, the desktop block is not yet
            // hidden, and setup was completed at least one whole hour ago.
            if (!it && viewModel.getDesktopHiddenAt.value == 0L && viewModel.setupCompletedAt.value != 0L) {
                val hours =
                    TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - viewModel.setupCompletedAt.value)
                if (hours >= 1) {
                    blockStatuses += AppStatus.PausedAppStatus
                }
            }
        }
        input.subscription.value?.let { subscription ->
            if (!subscription.isPaid()) {
                // Any unpaid subscription adds the trial-over block; a null isTrial is passed as
                // false.
                blockStatuses += AppStatus.TrialOverAppStatus(subscription.isTrial ?: false)
            }
        }

        input.subscription.value?.let { status ->
            var showWeeklyReport = false
            if (viewModel.weeklyReportHiddenAt.value == 0L) {
                // Whole days since first init. Under 6 days the report shows only for a trial
                // ending within 24 hours; a past or missing expireAt gives a negative hour count,
                // which also passes. From day 6 on it shows whenever it is not hidden.
                val weekCount = TimeUnit.MILLISECONDS.toDays(
                    System.currentTimeMillis() - viewModel.firstInitAt.value
                )
                if (weekCount < 6) {
                    if (status.isTrial == true &&
                        TimeUnit.MILLISECONDS.toHours(
                            (status.expireAt
                                ?: 0L) - System.currentTimeMillis()
                        ) <= 24
                    ) {
                        showWeeklyReport = true
                    }
                } else {
                    showWeeklyReport = true
                }
            }
            if (showWeeklyReport) {
                blockStatuses += AppStatus.CleanAppStatus
            }
        }
        // Always appended, so the list is never empty and first() below cannot fail.
        blockStatuses += AppStatus.UnknownAppStatus


        // Order comes entirely from ValueComparator, and whichever block it puts first is the one
        // shown.
        if (blockStatuses.size > 1) blockStatuses.sortWith(ValueComparator())

        blockStatuses.forEach { Logger2.withTag(viewModel.getLogTag()).log("results blocks -- $it", true) }

        return blockStatuses.first().also {
            Logger2.withTag(viewModel.getLogTag()).log("blockShown $it", true)
            when(it) {
                is AppStatus.CompleteSetupAppStatus -> {  }
                // Shown times are stamped only while still 0, so the 24-hour timeouts in
                // AppStatusVM count from the first display.
                AppStatus.CleanAppStatus -> if(viewModel.weeklyReportShownAt.value == 0L) viewModel.weeklyReportShownAt.update(System.currentTimeMillis())
                AppStatus.OfflineAppStatus -> if(viewModel.addAnotherEmailShownAt.value == 0L) viewModel.addAnotherEmailShownAt.update(System.currentTimeMillis())
                AppStatus.PausedAppStatus -> if(viewModel.getDesktopShownAt.value == 0L) viewModel.getDesktopShownAt.update(System.currentTimeMillis())
                is AppStatus.TrialOverAppStatus -> {  }
                AppStatus.IdleAppStatus,
                is AppStatus.VirusesFoundAppStatus -> {  }
                AppStatus.UnknownAppStatus -> {  }
            }
        }
    }
}
