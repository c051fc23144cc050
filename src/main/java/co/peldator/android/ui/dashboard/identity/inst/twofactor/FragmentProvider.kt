/*
 * Always returns the one fragment it wraps, as a lazy owner producer.
 */
package co.peldator.android.ui.dashboard.identity.inst.twofactor

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
