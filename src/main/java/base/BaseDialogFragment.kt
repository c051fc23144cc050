package base

import android.content.Context
import androidx.fragment.app.DialogFragment
import injection.Injector
import injection.InjectorHolder
import injection.InjectorMap

/** A dialog fragment filled by its holder's injector map when attached (dagger-android's DaggerDialogFragment). */
abstract class BaseDialogFragment : DialogFragment(), InjectorHolder {
    lateinit var androidInjector: InjectorMap<Any>

    override fun onAttach(context: Context) {
        InjectorHolder.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): Injector<Any> = androidInjector
}
