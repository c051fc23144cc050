/*
 * Supplies the fragment's arguments Bundle on demand and throws IllegalStateException when the
 * fragment has no arguments.
 */
package co.peldator.android.ui.dashboard.identity.inst.twofactor

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
