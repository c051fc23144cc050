package injection

import javax.inject.Provider

/**
 * The injector factories of one holder, keyed by class or class name (dagger-android's
 * DispatchingAndroidInjector). An instance is filled by the factory bound to its own class or,
 * failing that, to its nearest superclass that has one.
 */
class InjectorMap<T>(
    private val byClass: Map<Class<*>, Provider<Any>>,
    private val byName: Map<String, Provider<Any>>,
) : Injector<T> {

    override fun injectMembers(instance: Any) {
        var type: Class<*>? = instance.javaClass
        while (type != null) {
            val provider = byClass[type] ?: byName[type.name]
            if (provider != null) {
                val factory = provider.get() as MembersInjector.Factory
                factory.create(instance).injectMembers(instance)
                return
            }
            type = type.superclass
        }
        throw IllegalArgumentException("No injector factory bound for ${instance.javaClass.name}")
    }
}
