package co.peldator.android.ui.feedback

import android.app.Application
import app.network.Backend
import co.peldator.backend.BackendServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The feedback web page job: FeedbackWebViewFragment loads each survey's URL through
 * Backend.redirect and the page talks back through the "Peldator" bridge. Robolectric's WebView
 * loads nothing, so the test fetches the page the fragment opens, answers it as its form does and
 * hands the bridge the messages the page's script posts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackSurveyPagesTest {
    private val server = BackendServer()
    private val http = OkHttpClient()

    @Before
    fun start() {
        System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun eachSurveyPageIsAnsweredAndEndsThroughTheBridge() {
        for (type in SurveyType.values()) {
            val url = Backend.redirect(type.URL)
            val page = http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
            val posted = Regex("post\\('(\\w+)'\\)").findAll(page).map { it.groupValues[1] }.toSet()
            assertEquals(setOf("submitted", "close"), posted)
            // The form posts its score to the page's own address before it reports "submitted".
            val answer = """{"score": 1, "comment": "ok"}""".toRequestBody("application/json".toMediaType())
            assertEquals(204, http.newCall(Request.Builder().url(url).post(answer).build()).execute().use { it.code })
            for (message in posted) {
                val finished = mutableListOf<Boolean>()
                assertTrue(FeedbackWebViewFragment.JsBridge { finished += it }.postMessage(message))
                // "submitted" finishes the activity after a pause, "close" at once.
                assertEquals(listOf(message == "submitted"), finished)
            }
        }
        val finished = mutableListOf<Boolean>()
        assertFalse(FeedbackWebViewFragment.JsBridge { finished += it }.postMessage("resize"))
        assertTrue(finished.isEmpty())
    }
}
