/*
 * Hosts the feedback survey screens in their own activity, started through start with a SurveyType
 * carried in the intent extras. start packs the type into a Bundle under "type" and launches with
 * a scene transition. onCreate then installs matching slide transitions, sets the orientation and
 * makes the status bar transparent. The fragments read the type back from those extras.
 */
package co.peldator.android.ui.feedback

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import base.BaseActivity
import co.peldator.android.R
import app.player.makeStatusBarTransparent
import feedback.EdgeToEdgeInsetsListener
import java.io.Serializable

class FeedbackActivity : BaseActivity() {

    companion object {
        @JvmField
        val REQUEST_CODE = 0

        @JvmStatic
        fun start(activity: Activity, type: SurveyType) {
            val intent = Intent(activity, FeedbackActivity::class.java)
            val arguments = HashMap<String, Any?>()
            arguments["type"] = type
            val bundle = Bundle()
            if (arguments.containsKey("type")) {
                val value = arguments["type"] as SurveyType?
                if (!Parcelable::class.java.isAssignableFrom(SurveyType::class.java) && value != null) {
                    if (!Serializable::class.java.isAssignableFrom(SurveyType::class.java)) {
                        throw UnsupportedOperationException(SurveyType::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("type", Serializable::class.java.cast(value))
                } else {
                    bundle.putParcelable("type", Parcelable::class.java.cast(value))
                }
            }
            intent.putExtras(bundle)
            // The scene transition options make the window enter transition set in onCreate play
            // when the activity opens.
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        // On API 26 exactly the orientation is left unspecified; every other version locks to
        // portrait.
        requestedOrientation =
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // One Slide instance from the bottom edge serves as both enter and exit transition, with
        // its duration taken from an integer resource in milliseconds.
        val transitionSlide = Slide()
        transitionSlide.apply {
            this.slideEdge = Gravity.BOTTOM
            this.duration = resources.getInteger(R.integer.fragment_transition_duration_short).toLong()
            this.interpolator = DecelerateInterpolator()
        }
        window.apply {
            this.exitTransition = transitionSlide
            this.enterTransition = transitionSlide
        }

        makeStatusBarTransparent(this)

        // Apply window insets to the main container on P+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            findViewById<View>(R.id.main_container)?.setOnApplyWindowInsetsListener(EdgeToEdgeInsetsListener)
        }
    }
}
