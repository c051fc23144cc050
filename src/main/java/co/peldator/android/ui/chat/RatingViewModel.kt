/*
 * Holds rating screen state for data binding: the score starts at 0 and the rating state at
 * NEED_RATING, while the chat id and agent name are read once from the repository at construction.
 */
package co.peldator.android.ui.chat

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import app.repository.ScanRepo

class RatingViewModel(val chatRepo: ScanRepo) : ViewModel() {

    val chatId = chatRepo.getScanId()

    @JvmField val chatScore = ObservableInt(0)
    @JvmField val ratingState = ObservableField<RatingState>(RatingState.NEED_RATING)
    /**
     * Reads only the current value, so it is null if no scan result has been posted yet, and it
     * never updates afterwards.
     */
    @JvmField val agentName = chatRepo.observeScanResult().value?.name

    enum class RatingState {
        NEED_RATING,
        RATED,
        SKIPPED;

        fun needRating() = this == NEED_RATING
        fun rated() = this == RATED
        fun skipped() = this == SKIPPED
    }
}
