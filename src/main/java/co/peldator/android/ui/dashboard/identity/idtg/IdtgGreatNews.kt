/*
 * Shows a confirmation screen whose subtitle is the email passed in the navigation arguments. Both
 * the icon and the action button go to a GreatNewsClickListener that holds this fragment, and the
 * index given to each tells them apart.
 */
package co.peldator.android.ui.dashboard.identity.idtg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.AddEmailBinding
import app.identity.GreatNewsClickListener
import app.identity.GreatNewsFragmentArgs
import co.peldator.android.R

class IdtgGreatNews : Fragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<AddEmailBinding>(
            inflater,
            R.layout.fragment_idtg_great_news,
            container,
            false
        )
        // With no arguments the subtitle stays unset.
        arguments?.let { binding.subtitle = GreatNewsFragmentArgs.fromBundle(it).email }
        // Index 0 marks the icon and index 1 marks the action button.
        binding.icon.setOnClickListener(GreatNewsClickListener(this, 0))
        binding.actionButton.setOnClickListener(GreatNewsClickListener(this, 1))
        return binding.root
    }

}
