package app.player

import ac.l4_2
import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseInjectFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes),
    vg.f {
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var androidInjector: vg.e_2<Any>
    override fun d(): vg.b_2<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Runs ahead of super.onAttach; keep this order.
        l4_2.g(this)
        super.onAttach(context)
    }
}
