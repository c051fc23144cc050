package app.mainpager

import android.app.Application
import androidx.lifecycle.Observer
import app.dashboard.PromptType
import app.dashboard.StatusNotifierImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/**
 * The main pager's prompts (the checklist-done and resolution-centre screens): StatusNotifierImpl
 * delivers one per app run, and none once a prompt has been seen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainPagerPromptTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun promptsOf(notifier: StatusNotifierImpl): MutableList<Pair<Boolean, PromptType>> {
        val got = mutableListOf<Pair<Boolean, PromptType>>()
        notifier.getPrompts().observeForever(Observer { got += it })
        return got
    }

    @Test
    fun oneRequestedPromptIsDeliveredAndASeenPromptIsNotAskedAgain() {
        val notifier = StatusNotifierImpl(app)
        val got = promptsOf(notifier)
        notifier.requestPrompt(PromptType.CHECK_LIST)
        notifier.requestPrompt(PromptType.RESOLUTION_CENTER)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true to PromptType.CHECK_LIST), got)

        notifier.markSeen()
        val next = StatusNotifierImpl(app)
        val none = promptsOf(next)
        next.requestPrompt(PromptType.RESOLUTION_CENTER)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Pair<Boolean, PromptType>>(), none)
    }
}
