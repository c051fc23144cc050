/*
 * Turns two scroll offsets into a fade alpha for the main pager. A change to either observable
 * scroll state stores the new offset and calls updateAlpha with a fixed blend factor. updateAlpha
 * posts the result to alphaLive and records the factor in fadeFloat. Alpha falls linearly from 1
 * at offset 0 to 0 at the threshold.
 */
package app.mainpager

import android.app.Application
import android.util.TypedValue
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.player.SingleLiveEvent
import app.player.addOnPropertyChanged

class ScrollFadeViewModel(app: Application) : AndroidViewModel(app) {

    private val alpha = MutableLiveData<Float>(0f)
    @JvmField val alphaLive: LiveData<Float> = alpha
    var leftScroll: Int = 0
    var rightScroll: Int = 0
    @JvmField
    val events = SingleLiveEvent<Int>()
    /** Set when the dashboard shows again. */
    var backToHomeScreen = false
    /**
     * 32dp in pixels, truncated to a whole number and computed on first use; e.g. 84 at density
     * 2.625.
     */
    private val threshold by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, app.resources.displayMetrics).toInt().toFloat()
    }
    /**
     * A change here is stored in rightScroll and blended with factor 1, so only that value sets
     * the alpha.
     */
    @JvmField val leftScrollState = ObservableInt(0).apply {
        addOnPropertyChanged {
            rightScroll = it.get()
            updateAlpha(leftScroll, rightScroll, 1f)
        }
    }
    /**
     * A change here is stored in leftScroll and blended with factor 0, so the alpha follows that
     * value alone.
     */
    @JvmField val rightScrollState = ObservableInt(0).apply {
        addOnPropertyChanged {
            leftScroll = it.get()
            updateAlpha(leftScroll, rightScroll, 0f)
        }
    }
    @JvmField val fadeFloat = ObservableFloat(0f)

    // Blends the alpha of both scroll positions; b = 1 uses the right one only, b = 0 the left one only
    fun updateAlpha(leftPos: Int, rightPos: Int, b: Float) {
        // With a threshold of 84, a rightPos of 42 gives 0.5, and 84 or more gives 0.
        val ta = if (rightPos < this.threshold) 1 - (rightPos / this.threshold) else 0f
        val da = if (leftPos < threshold) 1 - (leftPos / this.threshold) else 0f
        val c = if (b == 1f) {
            ta
        } else if (b == 0f) {
            da
        } else {
            // Both branches compute da + (ta - da) * b; e.g. da 0.2, ta 0.6 and b 0.5 give 0.4.
            if (da > ta) {
                da - ((da - ta) * b)
            } else if (ta > da) {
                (ta - da) * b + da
            } else {
                ta
            }
        }
        // postValue can be called off the main thread; observers get the value later.
        alpha.postValue(c)
        // After this, fadeFloat holds the last blend factor.
        val last = fadeFloat.get()
        if (b != last) {
            fadeFloat.set(b)
        }
    }
}
