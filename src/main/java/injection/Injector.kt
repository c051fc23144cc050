package injection

/** A [MembersInjector] for targets of type [T] (dagger-android's AndroidInjector). */
interface Injector<T> : MembersInjector
