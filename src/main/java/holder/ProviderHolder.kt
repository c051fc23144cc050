package holder

import provider.ContextProvider

/** Holds the application context provider that App sets at start. */
object ProviderHolder {
    lateinit var contextProvider: ContextProvider
}
