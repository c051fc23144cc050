package spyware.ui

import androidx.arch.core.util.Function
import android.text.format.DateUtils
import app.player.getAppString
import app.player.getAppStringWithParams
import co.peldator.android.R
import spyware.ui.SpywareAreaViewModel.SpywareDataUI

class SubtitleMapper(
    private val viewModel: SpywareAreaViewModel
) : Function<SpywareDataUI, String?> {
    override fun apply(state: SpywareDataUI) =
        if (state.hasBeenScanned()) {
            // Formats the scan time relative to now at minute resolution and lowercases it, so a
            // scan five minutes ago gives text such as "5 minutes ago".
            val relativeTime = DateUtils
                .getRelativeTimeSpanString(
                    state.lastScanTimeStamp,
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS
                )
                .toString()
                .lowercase()
            // The relative time is passed as the format argument of the "scanned" subtitle.
            viewModel.getAppStringWithParams(
                R.string.device_area_status_screen_subtitle_scanned,
                relativeTime
            )
        } else {
            viewModel.getAppString(
                R.string.device_area_status_screen_subtitle_not_scanned
            )
        }
}
