package co.peldator.android.ui.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding of a fragment's view, bound on first use and dropped when that view is destroyed,
 * so a recreated view gets a new binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return viewBindingFactory(fragment.requireView())
        }
        clearOnDestroy(fragment.viewLifecycleOwner)
        return viewBindingFactory(fragment.requireView()).also { binding = it }
    }

    /** Drops the binding when [owner], a view lifecycle, is destroyed (also app/core/TaggedObserver's last kind). */
    fun clearOnDestroy(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
    }
}

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
