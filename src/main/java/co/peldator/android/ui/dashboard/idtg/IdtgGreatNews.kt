/*
 * Confirmation screen after a successful check: it shows the emailId argument through data binding
 * and offers two global navigations, one to the tracking screen and one back to the dashboard.
 */
package co.peldator.android.ui.dashboard.idtg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.peldator.android.R
import co.peldator.android.databinding.FragmentIdtgGreatNewsBinding
import navigation.IdtgGreatNewsArgs

class IdtgGreatNews : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentIdtgGreatNewsBinding.inflate(inflater, container, false)
        // Without arguments the binding's emailId is never set.
        arguments?.let {
            val args = IdtgGreatNewsArgs.fromBundle(it)
            args.emailId.let { id ->
                binding.emailId = id
            }
        }
        binding.buttonStartTracking.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_idtgTrackingFragment,
                bundleOf("id" to DEFAULT_ID)
            )
        }
        binding.buttonGoToDashboard.setOnClickListener {
            findNavController().navigate(R.id.action_global_nav_dashboard)
        }
        return binding.root
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
