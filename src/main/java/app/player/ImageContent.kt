/*
 * Holds an image's URL, a default image resource and an optional animation.
 */
package app.player

import android.graphics.drawable.AnimationDrawable

data class ImageContent(
        val url: String?,
        val defImageRes: Int,
        var animationDrawable: AnimationDrawable? = null
)
