package injection

/**
 * Fills the @Inject fields of one object: the role of dagger's MembersInjector. AppComponent's
 * per-screen injectors implement it.
 */
interface MembersInjector {
    fun injectMembers(instance: Any)

    /** Builds the injector for one activity, fragment or receiver; AppComponent's *InjectorFactory classes. */
    interface Factory {
        fun create(instance: Any): MembersInjector
    }
}
