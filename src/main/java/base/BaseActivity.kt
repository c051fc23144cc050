package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import injection.Injector
import injection.InjectorHolder
import injection.InjectorMap

/**
 * An activity filled by the application's injector map before it is created (dagger-android's
 * DaggerAppCompatActivity); its own map then fills its fragments.
 */
abstract class BaseActivity : AppCompatActivity(), InjectorHolder {
    lateinit var androidInjector: InjectorMap<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as InjectorHolder).androidInjector().injectMembers(this)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): Injector<Any> = androidInjector
}
