/*
 * Loads a survey page in a WebView and listens for the page's result through a JavaScript bridge.
 * The SurveyType from the navigation arguments chooses the extra setup and the URL. The page
 * reports its result by calling Peldator.postMessage. That call triggers the controller callback
 * for first-impression surveys and then finishFeedbackWebView on the fragment's lifecycle scope.
 */
package co.peldator.android.ui.feedback

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.webkit.JavascriptInterface
import androidx.navigation.fragment.navArgs
import co.peldator.android.R
import co.peldator.android.databinding.FragmentFeedbackWebviewBinding
import app.network.Backend
import app.player.BaseInjectFragment
import co.peldator.android.ui.utils.viewBinding
import feedback.FeedbackWebViewFragmentArgs
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import feedback.survey.SurveyController

class FeedbackWebViewFragment : BaseInjectFragment(R.layout.fragment_feedback_webview) {

    @Inject
    internal lateinit var scenarioJournal: SurveyController

    val bind by viewBinding(FragmentFeedbackWebviewBinding::bind)
    val viewModel: FeedbackWebViewFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For FIRST_IMPRESSION the controller is notified here and again when the page posts a
        // message. The other two types get a 460dp progress container, which is 920px on a
        // density-2.0 screen.
        when (viewModel.type) {
            SurveyType.FIRST_IMPRESSION -> scenarioJournal.onFirstImpressionSurvey()
            SurveyType.FEEL_PROTECTED -> bind.progressContainer.layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 460f, requireContext().resources.displayMetrics).toInt()
            SurveyType.OVERALL -> bind.progressContainer.layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 460f, requireContext().resources.displayMetrics).toInt()
            else -> {}
        }

        bind.webView.apply {
            settings.apply {
                // JavaScript must be enabled for the page to reach the "Peldator" bridge.
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // The bridge is exposed to page JavaScript under the global name "Peldator", so the
            // page must call Peldator.postMessage.
            addJavascriptInterface(JsBridge { submitted ->
                when (viewModel.type) {
                    SurveyType.FIRST_IMPRESSION -> scenarioJournal.onFirstImpressionSurvey()
                    else -> {}
                }
                // Bridge methods run on a WebView thread, not the main thread, and lifecycleScope
                // dispatches on the main thread, so finishing moves back to the UI there. The
                // scope also cancels if the fragment's lifecycle ends first.
                this@FeedbackWebViewFragment.lifecycleScope.launch(
                        block = { finishFeedbackWebView(submitted, this@FeedbackWebViewFragment) })
            }, "Peldator")
            loadUrl(Backend.redirect(viewModel.type.URL))
        }
        // Content inside the progress container is clipped to the container's outline.
        bind.progressContainer.clipToOutline = true
    }

    /**
     * Only "submitted" and "close" invoke the callback, passing true only for "submitted". Any
     * other string returns false to the page and has no effect.
     */
    class JsBridge(private val onMessage: (Boolean) -> Unit) {
        @Suppress("UNUSED")
        @JavascriptInterface
        fun postMessage(message: String) = when (message) {
            in setOf("submitted", "close") -> {
                onMessage(message == "submitted")
                true
            }
            else -> false
        }
    }
}
