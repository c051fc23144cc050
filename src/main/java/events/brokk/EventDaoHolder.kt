package events.brokk

import android.annotation.SuppressLint
import app.eventlog.TaskDao
import i9.y_2
import kotlinx.coroutines.CoroutineScope
import ui.o0_2

@SuppressLint("StaticFieldLeak")
object EventDaoHolder {
    /**
     * Assign before any event is added; reading it earlier throws.
     */
    lateinit var dao: TaskDao
    val job = y_2.a(null, 1, null)
    val scope = CoroutineScope(o0_2.b.plus(job))
}
