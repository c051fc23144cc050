/*
 * Applies the system top inset in one of three ways, chosen by the constructor used, which records
 * kind together with a matching target. For the activity, it raises the chat sheet's peek height
 * by the inset and pads the view's top. For the pager fragment, it pulls the header up by the
 * inset plus 10 px and gives the status bar view that same height. For a plain view, it pulls that
 * view up by the inset. Every branch returns the insets with the display cutout consumed.
 */
package app.callbacks

import co.peldator.android.ui.mainpager.headerContainer
import co.peldator.android.ui.mainpager.statusBarView
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import co.peldator.android.R
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.mainpager.MainScreenPagerFragment
import co.peldator.android.databinding.FragmentMainScreenPagerBinding

class WindowInsetsListener : View.OnApplyWindowInsetsListener {

    // 0 = main activity, 1 = main pager fragment, 2 = plain view
    val kind: Int
    /**
     * Holds the constructor's argument, and its runtime type always matches kind, so the casts
     * below cannot fail.
     */
    val target: Any

    constructor(activity: MainActivity) {
        kind = 0
        target = activity
    }

    constructor(fragment: MainScreenPagerFragment) {
        kind = 1
        target = fragment
    }

    constructor(view: View) {
        kind = 2
        target = view
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val sysTopInset = insets.systemWindowInsetTop
                // For example, a 24 px inset and a 56 px peek dimension give an 80 px peek height,
                // and the true argument animates the change.
                activity.bottomSheetBehavior.setPeekHeight(
                    sysTopInset + activity.resources.getDimensionPixelOffset(R.dimen.peek_height_chat_view),
                    true
                )
                val y = sysTopInset
                val x = 0
                // Only the top padding comes from the inset, and the left, right and bottom
                // padding of v are overwritten with 0.
                v.setPadding(x, y, x, x)
                return insets.consumeDisplayCutout()
            }
            1 -> {
                val fragment = target as MainScreenPagerFragment
                val iTop = insets.systemWindowInsetTop
                val margins = arrayOf(fragment.binding.headerContainer)
                // For example, a 24 px inset gives the header a -34 px top margin and the status
                // bar view a 34 px height, so the two lengths stay equal.
                val refTop = -(iTop + 10)
                for (i0 in margins.indices) {
                    val lp = margins[i0].layoutParams
                    val mlp = lp as ViewGroup.MarginLayoutParams
                    mlp.setMargins(0, refTop, 0, 0)
                }
                val layoutParams = fragment.binding.statusBarView.layoutParams
                val iTop2 = iTop + 10
                layoutParams.height = iTop2
                return insets.consumeDisplayCutout()
            }
            else -> {
                // This branch changes the margin of the stored view, not of v, the view the
                // listener is attached to.
                val viewParam = target as View
                val i2 = insets.systemWindowInsetTop
                val layoutParams2 = viewParam.layoutParams
                val mlp2 = layoutParams2 as ViewGroup.MarginLayoutParams
                val x2 = -i2
                // The negative top margin equals the inset exactly, and the other three margins
                // are reset to 0.
                mlp2.setMargins(0, x2, 0, 0)
                return insets.consumeDisplayCutout()
            }
        }
    }
}

// The main pager's binding holds the header container as onboardingContainer and the status bar
// view (@id/bg_status_bar) as bgStatusBar.
private val FragmentMainScreenPagerBinding.headerContainer get() = onboardingContainer
private val FragmentMainScreenPagerBinding.statusBarView get() = bgStatusBar
