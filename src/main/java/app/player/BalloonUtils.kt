package app.player

import android.content.Context
import android.util.TypedValue
import androidx.lifecycle.LifecycleOwner
import co.peldator.android.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

object BalloonUtils {

    val SUFFIXES = charArrayOf('k', 'm', 'b', 't')
    /**
     * Each call divides by 1000 and iteration picks the suffix, so start at 0 for 'k'. Truncates:
     * 1999 gives 1.9k, 12345 gives 12k, 1234567 recurses once to 1.2m, and 950 gives 0.9k.
     */
    fun formatCount(count: Double, iteration: Int): String {
        // Integer division by 100, then by 10.0, keeps exactly one decimal: 12345 becomes 12.3.
        var reducedCount = count.toLong() / 100 / 10.0
        val hasDecimal =
            reducedCount * 10 % 10 == 0.toDouble()
        return if (reducedCount < 1000) { // below 1000: format with the current suffix
            "" + (if (reducedCount > 99.9 || hasDecimal || !hasDecimal && reducedCount > 9.99) {
                reducedCount.toInt() * 10 / 10 // drops the fraction
            } else reducedCount) + "" + SUFFIXES[iteration]
        } else formatCount(reducedCount, iteration + 1)
    }

    /**
     * Shared settings; the blue and white builders layer colours over these.
     */
    fun createBaseBalloonBuilder(context: Context, lifecycleOwner: LifecycleOwner): Balloon.Builder {
        return Balloon.Builder(context).apply {
            g = i9.y_2.q(B, 8)
            k = i9.y_2.p(B, 22f)
            c = i9.y_2.q(B, 60)
            n = 14f
            val typeface = d0.b_2.a(context, R.font.moderat_regular)
            // If the font fails to load, the builder keeps its default typeface.
            if (typeface != null) {
                o = typeface
            }
            A = BalloonAnimation.FADE
            y = lifecycleOwner
            v = true
            w = true
        }
    }


    fun createBlueBalloonBuilder(context: Context, lifecycleOwner: LifecycleOwner): Balloon.Builder {
        return createBaseBalloonBuilder(context, lifecycleOwner).apply {
            c(R.color.blue_dark_base)
            m = c0.a_2.d_2.a(B, android.R.color.white)
            b = 0.9f

        }
    }

    fun createWhiteBalloonBuilder(context: Context, lifecycleOwner: LifecycleOwner): Balloon.Builder {
        return createBaseBalloonBuilder(context, lifecycleOwner).apply {
            c(android.R.color.white)
            m = c0.a_2.d_2.a(B, R.color.tundora)
            h_3 = 0.15f
            b = 0.6f
        }
    }

    /**
     * Truncates rather than rounds: 1.5dp at density 1.5 is 2.25, giving 2px.
     */
    internal fun dpToPx(dp: Float, context: Context): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp,
        context.resources.displayMetrics
    ).toInt()
}
