/*
 * Handles an autoscan interval picked in the period dialog. Switching from any other interval to
 * DISABLED goes to a confirmation screen, and every other choice is applied through the antivirus
 * view model. Each call also logs an analytics event for the choice and stores it in the shared
 * reference as the last seen value.
 */
package app.autoscan

import androidx.navigation.NavController
import antivirus.AutoscanPeriodDialog
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.player.isNotCurrentDestination
import app.repository.ScheduleInterval
import app.util.AppUtils
import co.peldator.android.R
import co.peldator.android.ui.dashboard.device.DeviceAreaFragment
import kotlin.jvm.internal.Ref

class AutoScanStateListener(
    val stateFlow: Ref.ObjectRef<ScheduleInterval>,
    val navController: NavController,
    val dialog: AutoscanPeriodDialog,
    val fragment: DeviceAreaFragment
) : (ScheduleInterval) -> Unit {
    override fun invoke(state: ScheduleInterval) {
        val previous: ScheduleInterval = stateFlow.element
        // Switching autoscan off asks for confirmation instead of applying it directly
        if (previous != ScheduleInterval.DISABLED && state == ScheduleInterval.DISABLED) {
            // The guard stops a repeated tap from pushing the confirmation screen onto the back
            // stack again while it is already shown.
            if (navController.isNotCurrentDestination(R.id.turnOffAutoScanFragment)) {
                dialog.dismiss()
                navController.navigate(R.id.action_deviceStart_to_turnOffAutoScan, null, null)
            }
        } else {
            fragment.antivirusViewModel.setAutoScanPeriod(state)
        }

        val bundle = AppUtils.toBundle(Pair("AutoscanState", dialog.periodName(state)))
        when (state) {
            ScheduleInterval.DISABLED -> AnalyticsTracker.trackEvent(AnalyticsEvents.antivirusAutoscanSettingsNeverClicked, bundle)
            ScheduleInterval.DAILY -> AnalyticsTracker.trackEvent(AnalyticsEvents.antivirusAutoscanSettingsDailyClicked, bundle)
            ScheduleInterval.WEEKLY -> AnalyticsTracker.trackEvent(AnalyticsEvents.antivirusAutoscanSettingsWeeklyClicked, bundle)
            else -> Unit
        }

        // Stored only after the checks, so the next call compares against this choice. For
        // example, DAILY then DISABLED opens the confirmation screen, but DISABLED then DISABLED
        // passes DISABLED to setAutoScanPeriod.
        stateFlow.element = state
    }
}
