/*
 * Hosts navigation with a root view whose children may draw outside its bounds and into its
 * padding, because both clipping flags are turned off after the base class inflates the view.
 */
package co.peldator.android.ui.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.navigation.fragment.NavHostFragment

@Keep
class ClipPaddingNavHostFragment : NavHostFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val view = super.onCreateView(inflater, container, bundle)
        (view as? ViewGroup)?.apply {
            clipChildren = false
            clipToPadding = false
        }
        return view
    }

}
