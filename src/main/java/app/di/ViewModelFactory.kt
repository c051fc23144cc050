/*
 * Creates ViewModels for ViewModelProvider in one of two modes. One mode returns a single ready
 * instance for every request, and the other looks up a Provider in a map keyed by class. The type
 * field records which constructor ran, and value holds that constructor's argument.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider as InstanceProvider

class ViewModelFactory : ViewModelProvider.Factory {

    private val type: Int
    private val value: Any

    constructor(app: ViewModel) {
        type = 0
        value = app
    }

    constructor(
        list: Map<Class<*>, @JvmSuppressWildcards InstanceProvider<@JvmSuppressWildcards ViewModel>>
    ) {
        type = 1
        value = list
    }


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when(type) {
            // Returns the stored instance whatever modelClass asks for, so a mismatch surfaces as
            // a ClassCastException where the caller uses the result.
            0 ->
                value as T
            else -> {
                val list = value as Map<Class<*>, @JvmSuppressWildcards InstanceProvider<@JvmSuppressWildcards ViewModel>>
                // Picks the first entry whose key is modelClass or a subclass of it, so map order
                // decides between several matches. No match throws IllegalArgumentException.
                val creator: InstanceProvider<out ViewModel> = list.entries.find { modelClass.isAssignableFrom(it.key) }
                    ?.value ?: throw IllegalArgumentException("unknown model class " + modelClass)
                try {
                    @Suppress("UNCHECKED_CAST")
                    return creator.get() as T
                } catch (e: Exception) {
                    // Any exception thrown by the provider is rethrown wrapped in a
                    // RuntimeException.
                    throw RuntimeException(e)
                }
            }
        }


    }
}
