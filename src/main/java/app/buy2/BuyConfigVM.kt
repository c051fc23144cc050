/*
 * Builds the buy-offer screen's text and animation from three remote config strings, merged into
 * one BuyNowUIConfig stream exposed as LiveData. Title and subtitle each map from that shared
 * stream with a fallback, while the animation URL is passed through.
 */
package app.buy2

import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.di2.RemoteConfigManager
import app.player.getAppString
import android.app.Application
import co.peldator.android.R
import kotlinx.coroutines.flow.combine

class BuyConfigVM(
    app: Application,
    private val remoteConfigManager: RemoteConfigManager
) : AndroidViewModel(app) {

    @JvmField
    val title: LiveData<String>
    @JvmField
    val subtitle: LiveData<String>
    val animationUrl: LiveData<String>

    class AnimationUrlMapper : Function<BuyNowUIConfig, String> {
        override fun apply(config: BuyNowUIConfig): String {
            return config.animationUrl
        }
    }

    init {
        // combine emits only after all three remote flows have produced a value, then again
        // whenever any one of them changes; asLiveData collects it only while it is observed.
        val uiConfig = combine(
            remoteConfigManager.remoteString("special_offer_title_android"),
            remoteConfigManager.remoteString("special_offer_subtitle_android"),
            remoteConfigManager.remoteString("special_offer_animation_url_android")
        ) { title, subtitle, animationUrl ->
            BuyNowUIConfig(title, subtitle, animationUrl)
        }.asLiveData()

        // Blank remote values fall back to the bundled strings
        title = uiConfig.map {
            if (it.title.isNotBlank()) it.title else {
                getAppString(R.string.byu_offer_50perc_title)
            }
        }
        subtitle = uiConfig.map {
            if (it.subtitle.isNotBlank()) it.subtitle else {
                getAppString(R.string.byu_offer_50perc_subtitle)
            }
        }
        // Unlike title and subtitle, a blank animation URL is passed on as is, with no fallback.
        animationUrl = uiConfig.map(AnimationUrlMapper()::apply)
    }
}
