package injection

import androidx.fragment.app.Fragment

/**
 * An object that injects its children (dagger-android's HasAndroidInjector): the application for
 * activities and receivers, an activity or a parent fragment for fragments.
 */
interface InjectorHolder {
    fun androidInjector(): Injector<Any>

    companion object {
        /** Fills [fragment] from its nearest holder: a parent fragment, then its activity, then the application. */
        @JvmStatic
        fun inject(fragment: Fragment) {
            var parent = fragment.parentFragment
            while (parent != null && parent !is InjectorHolder) {
                parent = parent.parentFragment
            }
            val holder = parent as? InjectorHolder
                ?: fragment.activity as? InjectorHolder
                ?: fragment.requireActivity().application as InjectorHolder
            holder.androidInjector().injectMembers(fragment)
        }
    }
}
