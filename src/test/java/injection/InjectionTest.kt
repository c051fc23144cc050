package injection

import android.app.Application
import android.os.Bundle
import app.player.BaseInjectFragment
import base.BaseActivity
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = InjectionTest.TestApp::class)
class InjectionTest {

    open class Screen { var filledBy = "" }
    class SubScreen : Screen()
    class OtherScreen : Screen()

    private fun factory(name: String) = Provider<Any> {
        object : MembersInjector.Factory {
            override fun create(instance: Any) = object : MembersInjector {
                override fun injectMembers(instance: Any) {
                    (instance as Screen).filledBy = name
                }
            }
        }
    }

    @Test
    fun theMapUsesTheFactoryOfTheClassOrElseOfItsNearestBoundSuperclass() {
        val map = InjectorMap<Any>(mapOf(Screen::class.java to factory("base")), emptyMap())
        val own = InjectorMap<Any>(mapOf(Screen::class.java to factory("base"), SubScreen::class.java to factory("sub")), emptyMap())

        assertEquals("base", SubScreen().also { map.injectMembers(it) }.filledBy)
        assertEquals("sub", SubScreen().also { own.injectMembers(it) }.filledBy)
        assertThrows(IllegalArgumentException::class.java) {
            InjectorMap<Any>(mapOf(SubScreen::class.java to factory("sub")), emptyMap()).injectMembers(OtherScreen())
        }
    }

    class TestApp : Application(), InjectorHolder {
        override fun androidInjector(): Injector<Any> = InjectorMap(mapOf(TestActivity::class.java to Provider<Any> {
            object : MembersInjector.Factory {
                override fun create(instance: Any) = object : MembersInjector {
                    override fun injectMembers(instance: Any) {
                        (instance as TestActivity).androidInjector = InjectorMap(mapOf(TestFragment::class.java to Provider<Any> {
                            object : MembersInjector.Factory {
                                override fun create(instance: Any) = object : MembersInjector {
                                    override fun injectMembers(instance: Any) {
                                        (instance as TestFragment).filledBy = "activity"
                                    }
                                }
                            }
                        }), emptyMap())
                    }
                }
            }
        }), emptyMap())
    }

    class TestActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    class TestFragment : BaseInjectFragment() {
        var filledBy = ""
    }

    @Test
    fun anActivityIsFilledFromTheApplicationAndItsFragmentsFromTheActivity() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val fragment = TestFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()

        assertEquals("activity", fragment.filledBy)
    }
}
