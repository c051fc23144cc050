/*
 * Runs a timed completion screen that leaves on its own. After first layout, on SDK above 24 it
 * slides the title text in from the left and the video container in from the right, holds them,
 * slides them back out and then navigates up. On older SDKs it only posts a navigate-up runnable
 * for 2 seconds later. A PlayerController plays one raw video alongside. onStop pauses the exit
 * animation or drops the runnable, and the next onStart leaves the screen at once instead of
 * resuming.
 */
package co.peldator.android.ui.recommendation.checklist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.checklist.ChecklistDoneFragmentArgs
import app.player.DialogCallback
import app.player.PlayerController
import app.player.installInsetsListener
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import co.peldator.android.R
import co.peldator.android.databinding.FragmentChecklistDoneBinding
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

class ChecklistDoneFragment : Fragment(R.layout.fragment_checklist_done) {

  /**
   * Navigation arguments for this destination; only name is read from them.
   */
  private val viewModel by navArgs<ChecklistDoneFragmentArgs>()
  private val bind by viewBindingDelegate(FragmentChecklistDoneBinding::bind)
  private var playerController: DialogCallback? = null
  private var animator: AnimatorSet? = null
  private var handler: Handler? = null
  /**
   * This one Runnable instance is both posted and removed, because removeCallbacks matches by
   * identity.
   */
  private val navigateUpRunnable = Runnable { navigateUp() }


  override fun onViewCreated(view: View, savedState: Bundle?) {
    super.onViewCreated(view, savedState)

    bind.name = viewModel.name


    // Slides the text and the video in and out again, then leaves the screen.
    fun animate(view: View) {
      // The check is strict, so API 25 and up animates, while API 24 falls to the timed branch.
      val highEven = SDK_INT > 24

      val viewPlayerContainer = view.findViewById<AspectRatioFrameLayout>(R.id.player_view_container)!!.apply {
        clipToOutline = true
      }

      if (highEven) {
        val accInterp = AccelerateInterpolator()
        val decInterp = DecelerateInterpolator()
        val textView = view.findViewById<View>(R.id.txt_top)!!

        // Offsets are set before starting so the views are already off-screen during anim1's 100
        // ms start delay and never flash in their final place.
        textView.translationX = -textView.width.toFloat()
        viewPlayerContainer.translationX = viewPlayerContainer.width.toFloat()

        val anim1 = AnimatorSet().apply {
          startDelay = 100L
          duration = 700L
          interpolator = decInterp
          playTogether(
            ObjectAnimator.ofFloat(
              /* target = */ textView,
              /* property = */ View.TRANSLATION_X,
              /* ...values = */ -textView.width.toFloat(), 0f
            ),
            ObjectAnimator.ofFloat(
              /* target = */ viewPlayerContainer,
              /* property = */ View.TRANSLATION_X,
              viewPlayerContainer.width.toFloat(), 0f
            )
          )
        }

        anim1.start()

        // Both sets start together, but the 2100 ms delay makes the exit run from 2100 to 2800 ms,
        // after anim1 finishes at 800 ms, which leaves a 1300 ms hold. The 1.2 factor carries each
        // view past its own width.
        val anim2 = AnimatorSet().apply {
          duration = 700L
          interpolator = accInterp
          startDelay = 2100L
          playTogether(
            ObjectAnimator.ofFloat(
              /* target = */ textView,
              /* property = */ View.TRANSLATION_X,
              /* ...values = */ 0f, -textView.width.toFloat() * 1.2f
            ),
            ObjectAnimator.ofFloat(
              /* target = */ viewPlayerContainer,
              /* property = */ View.TRANSLATION_X,
              0f, viewPlayerContainer.width * 1.2f
            )
          )
        }

        anim2.start()

        // onAnimationEnd also fires on cancel, which is why onStart removes listeners before
        // cancelling.
        anim2.addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(anim: Animator) {
            navigateUp()
          }
        })

        // Only the exit set is kept, so onStop pauses that one and anim1 is never paused.
        animator = anim2
      } else {
        handler = view.handler.apply {
          postDelayed(navigateUpRunnable, 2000)
        }
      }

      playerController = PlayerController(
        view.findViewById<PlayerView>(R.id.player_view)!!,
        *intArrayOf(R.raw.video_super_ded)
      ).apply(DialogCallback::onCancel)
    }




    // Widths are 0 before layout, so the slide offsets are computed only once the view has been
    // measured.
    view.doOnLayout(::animate)
    installInsetsListener(requireView())
    AnalyticsTracker
      .trackEvent(
        AnalyticsEvents.allRecommendationsCompletedSuccessScreenShown
      )
  }


  override fun onStop() {
    super.onStop()
    // onStop calls onConfirm and onStart calls onCancel, the same call made right after
    // construction.
    playerController?.onConfirm()
    animator?.pause()
    handler?.removeCallbacks(navigateUpRunnable)
  }


  override fun onStart() {
    super.onStart()
    playerController?.onCancel()

    // isPaused is true here only after onStop paused the exit set. Listeners are dropped before
    // cancel so that navigateUp runs once, not again from onAnimationEnd.
    if (animator?.isPaused == true) {
      animator?.removeAllListeners()
      animator?.cancel()
      navigateUp()
    }

    // A non-null handler means the timed branch ran and its runnable was removed in onStop.
    // Clearing it makes this navigate up just once.
    if (handler != null) {
      handler = null
      navigateUp()
    }
  }

  private fun navigateUp() {
    NavHostFragment.findNavController(this).navigateUp()
  }

}

/** The congratulations title's name argument under the name this screen uses. */
private var FragmentChecklistDoneBinding.name: String?
    get() = getVideoUrl()
    set(value) = setVideoUrl(value)
