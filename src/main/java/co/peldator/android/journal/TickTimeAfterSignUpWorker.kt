/*
 * A background WorkManager job that gets a SurveyController injected when it is built. Each run
 * logs a debug line, cancels that controller's notification and then reports success.
 */
package co.peldator.android.journal

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import co.peldator.android.App
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.core.Logger2
import feedback.survey.SurveyController

class TickTimeAfterSignUpWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    val tag = "TickTimeAfterSignUpWorker"

    /**
     * The lateinit field must be injected here, before doWork reads it; the cast throws if the
     * application is not App.
     */
    init {
        (appContext.applicationContext as App).component.injectTickTimeWorker(this)
    }

    @Inject
    lateinit var scenarioJournal: SurveyController

    override suspend fun doWork(): Result {
        coroutineScope {
            // Calling await right after async makes the job wait for the cancel to finish before
            // it returns success.
            async {
                Logger2.withTag(tag).debug("working", true)
                scenarioJournal.cancelNotification()
            }.await()
        }

        return Result.success()
    }
}
