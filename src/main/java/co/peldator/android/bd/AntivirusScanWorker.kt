/*
 * Runs as a WorkManager job that follows an antivirus threat scan and logs what it finds. In init
 * it injects AntivirusRepo from App's component, then doWork turns the repository's LiveData into
 * a flow on the main thread. It logs every ScanResult2 and its package names until the first event
 * that is not a ScanResult2. doWork always returns success.
 */
package co.peldator.android.bd

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import antivirus3.ScanEvent
import antivirus3.ScanResult2
import co.peldator.android.App
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext
import app.repository.AntivirusRepo
import timber.log.Timber

class AntivirusScanWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * Injection happens in init, so antivirusRepo is set before doWork runs; this needs the
     * application context to be App.
     */
    init {
        (appContext.applicationContext as App).component.injectAntivirusScanWorker(this)
    }

    @Inject
    lateinit var antivirusRepo: AntivirusRepo

    override suspend fun doWork(): Result {
        coroutineScope {
            // The single async is awaited at once, so this runs in sequence.
            val jobs = async {
                Timber.tag(TAG).d("worker started")
                var flow: Flow<ScanEvent>? = null
                // Only observeThreats and building the flow run on the main thread. Collection
                // happens in the outer context.
                withContext(Dispatchers.Main) {
                    // takeWhile ends collection at the first emission that is not a ScanResult2,
                    // and that emission is not passed on.
                    flow = antivirusRepo.observeThreats().asFlow()
                        .takeWhile { result -> result is ScanResult2 }
                }

                // A LiveData-backed flow never completes by itself, so this suspends until an
                // event other than ScanResult2 arrives or the worker is cancelled.
                flow?.collect { result ->
                    Timber.tag(TAG).d(result.toString())
                    // takeWhile already lets only ScanResult2 through, and this check is what
                    // gives the smart cast needed to read results.
                    if (result is ScanResult2) {
                        result.results.forEach {
                            Timber.tag(TAG).d(it.packageName)
                        }
                    }
                }
                Timber.tag(TAG).d("scaning finished")
            }
            jobs.await()
        }
        return Result.success()
    }

    companion object {
        private const val TAG = "AntivirusScanWorker"
    }
}
