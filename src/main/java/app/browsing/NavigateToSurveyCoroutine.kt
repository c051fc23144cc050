package app.browsing

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import co.peldator.android.R
import co.peldator.android.ui.dashboard.browsing.BrowsingStartFragment
import kotlinx.coroutines.delay

/**
 * Waits half a second, then opens the turn-off survey from the browsing area.
 */
suspend fun BrowsingStartFragment.navigateToSurveyCoroutine(){
    // The survey opens half a second later; "from" tells it the browsing area started it.
    delay(500)
    findNavController().navigate(
        R.id.action_browsingStart_to_turnOffSurvey,
        bundleOf("from" to "AreaBrowsing")
    )
}
