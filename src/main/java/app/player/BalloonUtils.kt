/*
 * Shortens large counts with a k/m/b/t suffix and builds preset tooltip balloon builders. The blue
 * and white builders start from the shared base builder. The base sets sizes in dp, converted
 * through dpToPx, plus the font, fade animation, lifecycle owner and dismissal rules. The blue and
 * white builders then override colours and width ratio, and the white one also sets the arrow
 * position.
 */
package app.player

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import co.peldator.android.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

object BalloonUtils {

    val SUFFIXES = charArrayOf('k', 'm', 'b', 't')
    /**
     * Divides by 1000 in two steps, truncating first. 1599.0 gives 15 and then 1.5, shown as
     * "1.5k". 2000.0 gives 2.0, a whole value, shown as "2k". 15300.0 gives 15.3, which is above
     * 9.99, shown as "15k". At 1000 or more it recurses one suffix up: 2500000.0 gives 2500.0,
     * then 2.5 with iteration 1, shown as "2.5m". Counts under 1000 give values below 1, so 999.0
     * becomes "0.9k". Iteration indexes SUFFIXES, so 0 starts at k.
     */
    fun formatCount(count: Double, iteration: Int): String {
        var reducedCount = count.toLong() / 100 / 10.0
        val hasDecimal =
            reducedCount * 10 % 10 == 0.toDouble()
        return if (reducedCount < 1000) { // below 1000: format with the current suffix
            "" + (if (reducedCount > 99.9 || hasDecimal || !hasDecimal && reducedCount > 9.99) {
                reducedCount.toInt() * 10 / 10 // drops the fraction
            } else reducedCount) + "" + SUFFIXES[iteration]
        } else formatCount(reducedCount, iteration + 1)
    }

    fun createBaseBalloonBuilder(context: Context, lifecycleOwner: LifecycleOwner): Balloon.Builder {
        return Balloon.Builder(context).apply {
            arrowSize = dpToPx(8f, context)
            cornerRadius = dpToPx(22f, context).toFloat()
            height = dpToPx(60f, context)
            textSize = 14f
            val typeface = ResourcesCompat.getFont(context, R.font.moderat_regular)
            if (typeface != null) {
                textTypefaceObject = typeface
            }
            balloonAnimation = BalloonAnimation.FADE
            setLifecycleOwner(lifecycleOwner)
            dismissWhenTouchOutside = true
            dismissWhenShowAgain = true
        }
    }


    fun createBlueBalloonBuilder(context: Context, lifecycleOwner: LifecycleOwner): Balloon.Builder {
        return createBaseBalloonBuilder(context, lifecycleOwner).apply {
            setBackgroundColorResource(R.color.blue_dark_base)
            textColor = ContextCompat.getColor(context, android.R.color.white)
            widthRatio = 0.9f

        }
    }

    fun createWhiteBalloonBuilder(context: Context, lifecycleOwner: LifecycleOwner): Balloon.Builder {
        return createBaseBalloonBuilder(context, lifecycleOwner).apply {
            setBackgroundColorResource(android.R.color.white)
            textColor = ContextCompat.getColor(context, R.color.tundora)
            arrowPosition = 0.15f
            widthRatio = 0.6f
        }
    }

    internal fun dpToPx(dp: Float, context: Context): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp,
        context.resources.displayMetrics
    ).toInt()
}
