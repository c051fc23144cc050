/*
 * Turns screen callbacks into WorkManager jobs, with one tag for each kind of job: antivirus scan,
 * antivirus warning, VPN start and spyware notification. Each scheduling method cancels the work
 * under its tag before it enqueues, so a new request replaces the pending one. showProgress and
 * hideProgress only cancel work.
 */
package app.common

import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.repository.ScheduleInterval
import co.peldator.android.App
import co.peldator.android.bd.AntivirusScanWorker
import co.peldator.android.bd.ShowAntivirusNotificationWorker
import co.peldator.android.spyware.ShowSpyNotificationWorker
import co.peldator.android.vpn.StartVpnWorker
import java.util.concurrent.TimeUnit

class SecurityWorkScheduler(app: App) : ScreenCallbacks {

    val workManager = WorkManager.getInstance(app)

    override fun showProgress() {
        workManager.cancelAllWorkByTag("antivirus_warn")
    }

    override fun hideProgress() {
        workManager.cancelAllWorkByTag("antivirus")
    }

    override fun showProfile(period: ScheduleInterval) {
        // WEEKLY uses UpdateConstants.weekInHours, and DISABLED and DAILY both give 24 hours.
        val interval = when (period) {
            ScheduleInterval.WEEKLY -> UpdateConstants.weekInHours
            ScheduleInterval.DISABLED, ScheduleInterval.DAILY -> 24L
        }
        // The same interval sets both the period and the first delay, so the first scan runs one
        // full period after scheduling, and only while charging.
        val request = PeriodicWorkRequest
            .Builder(AntivirusScanWorker::class.java, interval, UpdateConstants.hoursUnit)
            .setInitialDelay(interval, UpdateConstants.hoursUnit)
            .addTag("antivirus")
            .setConstraints(
                Constraints.Builder()
                    .setRequiresCharging(true)
                    .build()
            )
            .build()

        // Replace any previously scheduled scan with the new period
        workManager.cancelAllWorkByTag("antivirus")

        workManager.enqueue(request)
    }

    override fun showRange(minutes: Int, future: Int) {
        // future reaches the worker as input data, and minutes sets the delay: 30 starts the VPN
        // worker half an hour later.
        val data = workDataOf("future" to future)

        val request = OneTimeWorkRequest
            .Builder(StartVpnWorker::class.java)
            .setInitialDelay(minutes.toLong(), TimeUnit.MINUTES)
            .setInputData(data)
            .addTag("vpn")
            .build()

        workManager.cancelAllWorkByTag("vpn")

        workManager.enqueue(request)
    }

    override fun showEmpty() {
        // Fires once, after one unit of UpdateConstants.defaultUnit.
        val request = OneTimeWorkRequest
            .Builder(ShowSpyNotificationWorker::class.java)
            .setInitialDelay(1L, UpdateConstants.defaultUnit)
            .addTag("spy")
            .build()

        workManager.cancelAllWorkByTag("spy")

        workManager.enqueue(request)
    }

    override fun showRetry() {
        // Each call restarts the 24-hour wait, and showProgress cancels it.
        val request = OneTimeWorkRequest
            .Builder(ShowAntivirusNotificationWorker::class.java)
            .setInitialDelay(24L, UpdateConstants.hoursUnit)
            .addTag("antivirus_warn")
            .build()

        workManager.cancelAllWorkByTag("antivirus_warn")

        workManager.enqueue(request)
    }
}
