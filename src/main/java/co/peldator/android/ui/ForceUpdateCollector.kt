/*
 * Collects NeedUpdate values, and when one flags a required update it starts ForceUpdateActivity
 * and finishes the host activity. Any title and subtitle that are not blank go along as intent
 * extras.
 */
package co.peldator.android.ui

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import app.common.NeedUpdate

/**
 * Opens the force update screen when an update is required.
 */
 class ForceUpdateCollector(private val activity: Activity): FlowCollector<NeedUpdate> {
    override suspend fun emit(value: NeedUpdate) {
        if (value.needUpdate) {
            val title = value.title
            val subtitle = value.subtitle
            val intent = Intent(activity, ForceUpdateActivity::class.java).apply {
                // Null or blank text adds no extra, so the update screen gets no key for it.
                if (!title.isNullOrBlank()) {
                    putExtra("EXTRA_KEY_UPDATE_TITLE", title)
                }
                if (!subtitle.isNullOrBlank()) {
                    putExtra("EXTRA_KEY_UPDATE_SUBTITLE", subtitle)
                }
            }
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
