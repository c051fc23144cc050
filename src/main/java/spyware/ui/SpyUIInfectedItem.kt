package spyware.ui

import android.graphics.drawable.Drawable

/**
 * Only packageName is required; the name, install time and icon may be null.
 */
data class SpyUIInfectedItem(
    val packageName: String,
    val appName: String? = null,
    val installTime: Long? = null,
    val icon: Drawable? = null
)
