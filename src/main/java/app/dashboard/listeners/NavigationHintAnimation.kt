/*
 * Runs the dashboard entry animation from DashboardFragment's binding: three containers fade in
 * together, then a one-time horizontal hint plays on the navigation row, gated by a boolean
 * preference. The preference is cleared before the shift is measured, so the hint is used up even
 * when the row fits and no slide runs.
 */
package app.dashboard.listeners

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.player.ViewAnimations
import app.util2.getBoolPref
import app.util2.setBoolPref
import kotlin.math.abs

private const val NAVIGATION_ANIMATION_PREF = "need_to_show_navigation_animation"
/**
 * The row passes its rest position by one third of the shift distance before settling at 0.
 */
private const val SHIFT_DISTANCE_DIVIDER = 3

/**
 * Fades in the dashboard sections and, the first time only, slides the navigation bar
 * in from the side to hint that it can be scrolled.
 */
class NavigationHintAnimation(private val fragment: DashboardFragment) {

    fun animate() {
        val binding = fragment.bind

        ViewAnimations.animateViewsIn(
            arrayOf<View>(
                binding.containerRecommendation,
                binding.scrollContainerNavigation,
                binding.containerQuickActions
            ),
            duration = 1_166L,
            speed = 0.25f
        )

        val context = fragment.requireContext()
        if (getBoolPref(context, NAVIGATION_ANIMATION_PREF, true)) {
            fragment.requireContext().setBoolPref(NAVIGATION_ANIMATION_PREF, false)
            // This is negative only when the inner row is wider than its scroll container. For
            // example, a 360 px container and a 480 px row give -120, so the row starts at -120,
            // overshoots to +40 (120 / 3), then returns to 0.
            val shiftDistance = (binding.scrollContainerNavigation.width - binding.containerNavigation.width).toFloat()

            if (shiftDistance < 0) {
                binding.containerNavigation.translationX = shiftDistance
                val animation = ObjectAnimator.ofFloat(
                    binding.containerNavigation,
                    View.TRANSLATION_X,
                    shiftDistance,
                    abs(shiftDistance) / SHIFT_DISTANCE_DIVIDER,
                    0F
                ).apply {
                    startDelay = 1_749L
                    duration = 583L
                    interpolator = AccelerateDecelerateInterpolator()
                }
                animation.start()
            }
        }
    }
}
