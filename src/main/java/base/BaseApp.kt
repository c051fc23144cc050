package base

import android.app.Application
import injection.Injector
import injection.InjectorHolder
import injection.InjectorMap

/**
 * The application as the root injector holder (dagger-android's DaggerApplication): onCreate lets
 * the component fill it, and the component installs the map that activities and receivers are
 * injected from.
 */
abstract class BaseApp : Application(), InjectorHolder {
    lateinit var androidInjector: InjectorMap<Any>

    abstract val component: Injector<*>

    override fun onCreate() {
        super.onCreate()
        component.injectMembers(this)
    }

    override fun androidInjector(): Injector<Any> = androidInjector
}
