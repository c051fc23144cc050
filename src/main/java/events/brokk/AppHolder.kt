/*
 * Holds a process-wide Context and EventApi, which must be assigned before reading.
 */
package events.brokk

import android.annotation.SuppressLint
import android.content.Context
import app.net.EventApi

@SuppressLint("StaticFieldLeak")
object AppHolder {
    lateinit var appContext: Context
    lateinit var uploader: EventApi
}
