package app.chat.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import co.peldator.android.R

/** Once the promo overlay has faded in, its logo and texts slide up into view. */
class PromoFadeListener(private val promoViewModel: ChatPromoViewModel) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val overlay = promoViewModel.container ?: return
        listOf(R.id.img_logo, R.id.txt_title, R.id.txt_subtitle).forEachIndexed { i, id ->
            overlay.findViewById<View>(id)?.animate()?.translationY(0f)?.alpha(1f)?.setStartDelay(100L * i)?.start()
        }
    }
}
