/*
 * Shows the chat agent's profile header, fed by a ChatViewModel shared across the activity.
 * Profile data and the unread count flow from LiveData into binding variables, the icon acts as a
 * back button, and the icon's tint animates between white and green as the bottom sheet state
 * changes.
 */
package co.peldator.android.ui.chat

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat.getColor
import androidx.lifecycle.ViewModelProvider
import app.chat.list.ChatViewModel as ChatVM
import co.peldator.android.R
import co.peldator.android.databinding.FragmentChatAgentProfileBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import javax.inject.Inject
import app.player.BaseInjectFragment

internal class ChatAgentProfileFragment :
    BaseInjectFragment(R.layout.fragment_chat_agent_profile) {
    private val bind: FragmentChatAgentProfileBinding by viewBindingDelegate(FragmentChatAgentProfileBinding::bind)
    // The name app.chat.list.ChatAnimationUpdater (type 0) reads the binding under.
    val binding: FragmentChatAgentProfileBinding get() = bind

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity means this fragment gets the same ChatViewModel instance as
        // other fragments in the activity that use the same factory.
        val chatViewModel =
            ViewModelProvider(requireActivity(),viewModelFactory).get(ChatVM::class.java)

        chatViewModel.agentProfile.observe(viewLifecycleOwner, { data ->
            if (data != null) {
                // A subtitle holding a literal backslash followed by n, as in Hi\nthere, is shown
                // on two lines; a null subtitle stays null, and a null profile leaves the previous
                // one on screen.
                bind.priceInfo = data.copy(subtitle = data.subtitle?.replace("\\n",System.lineSeparator()))
            }
        })

        chatViewModel.unreadCount.observe(viewLifecycleOwner) {
            it?.let {
                // A null count leaves the last badge value in place.
                bind.badgeCount = it
            }

        }

        bind.icon.setOnClickListener {
            requireActivity().onBackPressed()
        }


        val white = getColor(requireContext(), android.R.color.white)
        val green = getColor(requireContext(), R.color.green_base)

        // One animator serves both directions, and ArgbEvaluator blends each colour channel
        // separately instead of interpolating the packed ints.
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), white, green)

        animator.addUpdateListener {
            bind.icon.backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int)
        }

        chatViewModel.bottomSheetStateLive.observe(viewLifecycleOwner) {
            // Collapsing plays white to green, and any other state plays back toward white from
            // the current point, or from green if idle, so a first non-collapsed state runs green
            // to white once.
            if (it.state == BottomSheetBehavior.STATE_COLLAPSED) {
                animator.start()
            } else {
                animator.reverse()
            }
        }
    }
}
