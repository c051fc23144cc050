/*
 * Adapts ViewPager.OnPageChangeListener to three optional lambdas. Each callback forwards its
 * arguments unchanged to the matching lambda, and a null lambda turns that event into a no-op; no
 * state is kept between calls.
 */
package app.player

import androidx.viewpager.widget.ViewPager

internal class PageChangeDispatcher(
    private val pageSelectedAction: ((position: Int) -> Unit)?,
    private val pageScrolledAction: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)?,
    private val scrollStateAction: ((state: Int) -> Unit)?
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        pageScrolledAction?.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        pageSelectedAction?.invoke(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        scrollStateAction?.invoke(state)
    }
}
