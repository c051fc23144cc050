/*
 * Picks a header icon for the current AgentStatus and view type, then swaps it into an ImageView.
 * When the new drawable's intrinsic width differs from the shown one by more than 5 px, it
 * animates the view's width. bindHeaderIcon chooses between a static vector, the animated avatar
 * set and a remote avatar loaded with Glide. It passes the chosen image to animateDrawableChange
 * with a callback that performs the actual swap. The nested listeners decide whether that swap
 * runs at the start or at the end of the 200 ms width animation.
 */
package app.chat.list

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import app.breach.model.AgentProfile
import app.player.ImageContent
import app.player.getLogTag
import app.repository.AgentStatus
import co.peldator.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlin.math.abs

class AgentAvatarBinder(@JvmField val context: Context) {

    /**
     * Read on each bindHeaderIcon call, so it must be assigned before binding for the profile
     * avatar to be passed on.
     */
    @JvmField var agentProfile: AgentProfile? = null

    fun animateDrawableChange(
        imageView: ImageView,
        currentDrawable: Drawable,
        animationCallback: () -> Unit
    ) {
        // measuredWidth is not usable before layout, so the work waits for the next layout pass.
        // Each call made in this state adds its own one-shot listener.
        if (!imageView.isLaidOut || imageView.isLayoutRequested) {
            imageView.addOnLayoutChangeListener(LayoutChangeAnimator(currentDrawable, imageView, this, animationCallback))
        } else {
            // Example: going from a 48 px drawable to a 72 px one gives diff 24, so the width
            // grows by 24 and the callback runs at the start. Going from 72 px to 48 px gives -24,
            // and the callback runs after shrinking. A diff of 3 skips the animation.
            val diff = currentDrawable.intrinsicWidth - imageView.drawable.intrinsicWidth
            Log.d(getLogTag(), "applyAnimation: diff = $diff")

            if (abs(diff) > 5) {
                val animator = ValueAnimator.ofInt(imageView.measuredWidth, imageView.measuredWidth + diff)
                animator.addUpdateListener(ImageWidthUpdater(imageView))
                // abs(diff) > 5 means diff is never zero here, so exactly one of the start or end
                // hooks fires the callback.
                animator.addListener(AnimationEndCallbacks(diff, animationCallback, diff, animationCallback))
                animator.duration = 200
                animator.start()
            } else {
                animationCallback.invoke()
            }
        }
    }

    /**
     * Type 4 maps every status explicitly. Any other type shows the group image for every status
     * except connection error, connecting and active.
     */
    fun bindHeaderIcon(imageView: ImageView, chatStatus: AgentStatus, type: Int) {
        val iconRes = when (type) {
            4 -> {
                when (chatStatus) {
                    AgentStatus.CONNECTING_INTERNET_ERROR -> R.drawable.ic_no_connection
                    AgentStatus.CONNECTING_TO_AGENT, AgentStatus.ACTIVE -> R.drawable.img_agent_1
                    AgentStatus.AGENT_RATING_QUESTION -> R.drawable.img_agents
                    AgentStatus.NONE, AgentStatus.HISTORY_AVAILABLE -> R.drawable.ic_chat
                }
            }
            else -> {
                when (chatStatus) {
                    AgentStatus.CONNECTING_INTERNET_ERROR -> R.drawable.ic_no_connection
                    AgentStatus.CONNECTING_TO_AGENT, AgentStatus.ACTIVE -> R.drawable.img_agent_1
                    else -> R.drawable.img_agents
                }
            }
        }
        // Only the connecting state uses the frame-animated avatar set, and the cast requires that
        // resource to inflate to an AnimationDrawable.
        val animationDrawable = if (chatStatus == AgentStatus.CONNECTING_TO_AGENT) {
            ResourcesCompat.getDrawable(
                    imageView.resources,
                    R.drawable.agent_avatars,
                    null
            ) as AnimationDrawable
        } else {
            null
        }
        val image = ImageContent(agentProfile?.avatar, iconRes, animationDrawable)
        // With a url, the static icon both sizes the width step and serves as Glide's placeholder.
        // The remote image is requested only once that step hands over.
        if (image.url != null) {
            val currentDrawable = ResourcesCompat.getDrawable(imageView.resources, iconRes, null)
            if (currentDrawable != null) {
                animateDrawableChange(imageView, currentDrawable) {
                    // Converts 54 dp to pixels, for example 108 px at density 2.0, so the decoded
                    // bitmap is square before circle cropping.
                    val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54f, imageView.context.resources.displayMetrics).toInt()
                    Glide.with(context)
                        .load(image.url)
                        .placeholder(currentDrawable)
                        .centerCrop()
                        .override(size, size)
                        .apply(RequestOptions.circleCropTransform())
                        .into(imageView)
                }
            }
        } else {
            // Without a url, the animated set takes precedence over the static icon. If the
            // resource drawable is null, nothing is swapped.
            if (animationDrawable != null) {
                animateDrawableChange(imageView, animationDrawable, ShowAnimatedAvatar(imageView, animationDrawable))
            } else {
                val vector = ResourcesCompat.getDrawable(imageView.resources, iconRes, null)
                if (vector != null) {
                    animateDrawableChange(imageView, vector, ShowStaticAvatar(imageView, vector))
                }
            }
        }
    }

    /**
     * Reassigning layoutParams after writing the width makes the view relayout on every frame.
     */
    private class ImageWidthUpdater(private val imageView: ImageView) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val params = imageView.layoutParams
            params.width = animation.animatedValue as Int
            imageView.layoutParams = params
        }

    }

    /**
     * Repeats the laid-out branch of animateDrawableChange after layout. Its animationCallback
     * field holds the binder and is used only for the log tag.
     */
    private class LayoutChangeAnimator(
            private val currentDrawable: Drawable,
            private val imageView: ImageView,
            private val animationCallback: AgentAvatarBinder,
            private val content: () -> Unit
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Removing itself first keeps later layout changes from restarting the animation.
            v.removeOnLayoutChangeListener(this)

            val diff = currentDrawable.intrinsicWidth - imageView.drawable.intrinsicWidth
            Log.d(
                animationCallback.getLogTag(),
                "applyAnimation: diff = $diff"
            )

            if (abs(diff) > 5) {
                val animator = ValueAnimator.ofInt(imageView.measuredWidth, imageView.measuredWidth + diff)
                animator.addUpdateListener(AgentAvatarBinder.ImageWidthUpdater(imageView))
                animator.addListener(AgentAvatarBinder.AnimationEndCallbacks(diff, content, diff, content))
                animator.duration = 200
                animator.start()
            } else {
                content.invoke()
            }
        }
    }

    /**
     * currentDrawable and diff both receive the width difference, and both callbacks are the same
     * swap. A growing view shows the new image at the start, a shrinking one only at the end.
     */
    private class AnimationEndCallbacks(private val currentDrawable: Int, private val animationCallback2: () -> Unit, private val diff: Int, private val diff2: () -> Unit) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            if (currentDrawable < 0) {
                animationCallback2.invoke()
            }
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationStart(animation: Animator) {
            if (diff > 0) {
                diff2.invoke()
            }
        }

    }

    private class ShowStaticAvatar(private val imageView: ImageView, private val currentDrawable: Drawable) : () -> Unit {

        override fun invoke() {
            imageView.setImageDrawable(currentDrawable)
        }

    }

    private class ShowAnimatedAvatar(private val imageView: ImageView, private val animationDrawable: AnimationDrawable) : () -> Unit {

        /**
         * The drawable is attached before start() so its frames play in this view, with 583 ms
         * enter and exit fades.
         */
        override fun invoke() {
            imageView.setImageDrawable(animationDrawable)
            animationDrawable.setEnterFadeDuration(583)
            animationDrawable.setExitFadeDuration(583)
            animationDrawable.start()
        }

    }

}
