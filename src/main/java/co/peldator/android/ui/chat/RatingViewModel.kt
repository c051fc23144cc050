package co.peldator.android.ui.chat

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import app.repository.ScanRepo

class RatingViewModel(val chatRepo: ScanRepo) : ViewModel() {

    /**
     * Read once at construction; later changes in the repository do not update it.
     */
    val chatId = chatRepo.getScanId()

    val counter = ObservableInt(0)
    val ratingState = ObservableField<RatingState>(RatingState.NEED_RATING)

    enum class RatingState {
        NEED_RATING,
        RATED,
        SKIPPED;

        fun needRating() = this == NEED_RATING
        fun rated() = this == RATED
        fun skipped() = this == SKIPPED
    }
}
