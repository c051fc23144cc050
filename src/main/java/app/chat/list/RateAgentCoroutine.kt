package app.chat.list

import co.peldator.android.ui.chat.RatingViewModel
import kotlinx.coroutines.CoroutineScope

/** Sends the chosen score for the agent; the rating closes the chat's room. */
class RateAgentCoroutine(private val viewModel: RatingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ratingState.set(RatingViewModel.RatingState.RATED)
        viewModel.chatRepo.setAutoScanPeriod(viewModel.chatScore.get())
    }
}

/** Leaves the agent unrated. */
class SkipRatingCoroutine(private val viewModel: RatingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ratingState.set(RatingViewModel.RatingState.SKIPPED)
        viewModel.chatRepo.setAutoScanPeriod(null)
    }
}
