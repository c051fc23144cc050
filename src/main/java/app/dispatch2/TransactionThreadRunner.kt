package app.dispatch2

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executor

class TransactionThreadRunner(
    val database: CancellableContinuation<ContinuationInterceptor>,
    executor: Executor,
    val transactionBlock: Job
) : Runnable {
    override fun run() {
        // Hands this thread's dispatcher to the waiting caller, then holds the thread until the job completes
        runBlocking {
            // runBlocking always installs its own event-loop interceptor, so the !! cannot fail;
            // resuming with it lets the caller dispatch onto this thread.
            val interceptor = coroutineContext[ContinuationInterceptor]!!
            database.resume(interceptor)
            transactionBlock.join()
        }
    }
}
