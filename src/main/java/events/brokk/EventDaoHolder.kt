/*
 * Shares one TaskDao and an IO coroutine scope across the process; the SupervisorJob keeps one
 * failed child from cancelling the others.
 */
package events.brokk

import android.annotation.SuppressLint
import app.eventlog.TaskDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@SuppressLint("StaticFieldLeak")
object EventDaoHolder {
    lateinit var dao: TaskDao
    val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.IO.plus(job))
}
