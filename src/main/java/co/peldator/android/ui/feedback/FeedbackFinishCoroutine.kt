/*
 * Finishes the feedback fragment's activity, optionally after a three-second wait, unless the
 * fragment has been detached from its activity by then.
 */
package co.peldator.android.ui.feedback

import kotlinx.coroutines.delay

internal suspend fun finishFeedbackWebView(shouldFinishAfterDelay: Boolean, fragment: FeedbackWebViewFragment) {
    if (shouldFinishAfterDelay) {
        delay(3000)
    }
    val activity = fragment.activity ?: return
    activity.finish()
}
