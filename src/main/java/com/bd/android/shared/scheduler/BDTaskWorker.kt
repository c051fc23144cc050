/*
 * Runs as a WorkManager job that turns a stored task into a broadcast. The tag in the input data
 * keys a JSON entry in TaskPrefs. Its action and its optional code and data become an intent sent
 * only to this app's package. A missing tag or entry fails the work.
 */
package com.bd.android.shared.scheduler

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.scheduler.TaskPrefs
import org.json.JSONException
import org.json.JSONObject

@Suppress("DEPRECATION")
internal class BDTaskWorker(appContext: Context, workerParams: WorkerParameters): Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val tag = inputData.getString("tag") ?: return Result.failure()
        if (TaskPrefs.instance == null) {
            TaskPrefs.instance = TaskPrefs(applicationContext)
        }
        val taskPrefs = TaskPrefs.instance!!
        val json = taskPrefs.prefs.getString(tag, null) ?: return Result.failure()
        if (TaskPrefs.instance == null) {
            TaskPrefs.instance = TaskPrefs(applicationContext)
        }
        val prefs = TaskPrefs.instance!!
        // One-off tasks are dropped from storage once they run
        if (tag.endsWith(".one_off")) {
            prefs.prefs.edit().remove(tag).apply()
        }

        @Suppress("DEPRECATION")
        val intent = Intent()
        val action = optValue("action", json) as String
        val code = optValue("code", json)
        if (code != null) {
            intent.putExtra("request_code", code as Int)
        }
        val data = optValue("data", json) as String?
        if (data != null) {
            intent.putExtra("payload", data)
        }
        intent.setPackage(applicationContext.packageName)
        intent.action = action
        applicationContext.sendBroadcast(intent)
        return Result.success()
    }

    /**
     * Parses the JSON text again on each call. It returns null for a missing key or for malformed
     * text.
     */
    fun optValue(key: String, json: String): Any? {
        return try {
            JSONObject(json).opt(key)
        } catch (e: JSONException) {
            e.message
            return null
        }
    }
}
