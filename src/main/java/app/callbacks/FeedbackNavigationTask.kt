/*
 * A TimerTask that, when the timer fires on its background thread, switches to the UI thread and
 * navigates the main container to the feedback destination with the given arguments, which may be
 * null.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.Navigation
import co.peldator.android.R
import co.peldator.android.ui.MainActivity
import java.util.TimerTask

class FeedbackNavigationTask(
    val activity: MainActivity,
    val feedbackArgs: Bundle?
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            Navigation.findNavController(activity, R.id.main_container).navigate(R.id.feedback_activity, feedbackArgs, null)
        }
    }
}
