/*
 * Fragment base that fills its dependencies through InjectorHolder.inject in onAttach, before
 * super.onAttach. It exposes androidInjector, a lateinit that throws if read while still
 * unassigned.
 */
package app.player

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import injection.Injector
import injection.InjectorHolder
import injection.InjectorMap

abstract class BaseInjectFragment(@LayoutRes layoutRes: Int = 0) : Fragment(layoutRes),
    InjectorHolder {
    lateinit var androidInjector: InjectorMap<Any>
    override fun androidInjector(): Injector<Any> = androidInjector

    override fun onAttach(context: Context) {
        InjectorHolder.inject(this)
        super.onAttach(context)
    }
}
