package spyware.ui

import android.graphics.drawable.Drawable

/**
 * Only packageName is required; the name, install time and icon may be null.
 */
data class InfectedAppItem(
    @JvmField val packageName: String,
    @JvmField val appName: String? = null,
    @JvmField val installTime: Long? = null,
    @JvmField val icon: Drawable? = null
)
