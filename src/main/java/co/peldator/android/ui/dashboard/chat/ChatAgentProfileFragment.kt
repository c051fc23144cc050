/*
 * Shows the chat agent's profile using the same activity-scoped ChatVM as the chat screen, so both
 * screens read one copy of the agent data. It observes agent, agentDetails and agentConnected on
 * the view lifecycle and sets up a white-to-green header colour animator.
 */
package co.peldator.android.ui.dashboard.chat

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import chat.ChatVM
import co.peldator.android.R
import co.peldator.android.databinding.FragmentChatAgentProfileBinding
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.ui.utils.viewBinding
import javax.inject.Inject

class ChatAgentProfileFragment : BaseFragment(R.layout.fragment_chat_agent_profile) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val bind by viewBinding(FragmentChatAgentProfileBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the provider to requireActivity() returns the ChatVM instance ChatFragment also
        // gets; viewModelFactory must already be injected when this runs.
        val valViewModel = ViewModelProvider(requireActivity(),viewModelFactory).get(ChatVM::class.java)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack duplicates.
        valViewModel.agent.observe(viewLifecycleOwner) {
        }

        valViewModel.agentDetails.observe(viewLifecycleOwner) {
        }

        bind.back.setOnClickListener {
        }

        val defaultHeaderBackgroundColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        val specialHeaderBackgroundColor = ContextCompat.getColor(requireContext(), R.color.green_base)

        // ArgbEvaluator blends each colour channel separately rather than averaging the packed
        // ints.
        val colorAnimation =
            ValueAnimator.ofObject(ArgbEvaluator(), defaultHeaderBackgroundColor, specialHeaderBackgroundColor)
        colorAnimation.addUpdateListener { }

        valViewModel.agentConnected.observe(viewLifecycleOwner) {
        }
    }
}
