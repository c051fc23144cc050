package app.util2

import android.app.Application
import app.prefs.store.PrefFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun unsetKeysGiveTheDefaults() {
        assertFalse(context.getBoolPref("first_run"))
        assertTrue(context.getBoolPref("first_run", true))
        assertEquals("", context.getStringPref("ACCESS_TOKEN"))
        assertEquals(0, context.getIntPref("LAST_APP_VERSION_CODE"))
        // The Java bridge: mask bit 2 replaces the given default with false.
        assertFalse(AppUtilsKt.getBoolPref(context, "first_run", true, null, 6))
    }

    @Test
    fun aValueIsReadFromTheFileItWasWrittenTo() {
        context.setLongPref("FIRST_LOGIN_SIGNUP_KEY", 42L, PrefFile.APP_PREF)
        assertEquals(42L, context.getLongPref("FIRST_LOGIN_SIGNUP_KEY", 0L, PrefFile.APP_PREF))
        assertEquals(0L, context.getLongPrefWithDefault("FIRST_LOGIN_SIGNUP_KEY"))

        // The Java bridge: mask bit 4 picks the user file, the one the Kotlin helpers default to.
        AppUtilsKt.setBoolPref(context, "needToShowSpyIgnorePopup", true, null, 4)
        assertTrue(context.getBoolPref("needToShowSpyIgnorePopup"))
        context.setStringPref("countries", "[]", PrefFile.TRACKING_PREF)
        assertEquals("", context.getStringPref("countries"))
        assertEquals("[]", context.getStringPref("countries", name = PrefFile.TRACKING_PREF))
    }
}
