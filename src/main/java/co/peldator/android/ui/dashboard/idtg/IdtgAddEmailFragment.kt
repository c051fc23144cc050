/*
 * Screen where the user enters an email address to check: it shares the activity-scoped IdtgVM
 * with the other screens, fills the email field from navigation arguments once, and sends a screen
 * analytics event each time its view is created. Errors from the view model's email input state
 * appear as a balloon above the field, and the check button hands the view model a bundle carrying
 * the recorded source. The argsApplied field lives on the fragment instance, so it survives view
 * recreation and keeps the email from being cleared or re-applied.
 */
package co.peldator.android.ui.dashboard.idtg

import analytics.EventBus
import analytics.EventTypes
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.databinding.FragmentIdtgAddEmailBinding
import com.skydoves.balloon.ArrowOrientation
import extensions.createIdtgBalloonBuilder
import extensions.dpToPx
import app.player.postLayout as hideKeyboard
import helpers.EmailHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.IdtgAddEmailFragmentArgs

class IdtgAddEmailFragment : BaseFragment() {

    lateinit var bind: FragmentIdtgAddEmailBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var helper: EmailHelper

    /**
     * Set true at the end of the first onViewCreated; later view creations skip clearing and
     * refilling the email.
     */
    private var argsApplied = false

    private var from: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = FragmentIdtgAddEmailBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onPause() {
        super.onPause()
        view?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[IdtgVM::class.java]
        // Only the first view creation clears any email left in the shared view model; the
        // argument below may then replace it.
        if (!argsApplied) viewModel.email.set("")
        bind.viewModel = viewModel

        bind.buttonBack.setOnClickListener { findNavController().navigateUp() }
        bind.root.setOnTouchListener { v, _ -> // Hide keyboard
            bind.root.findFocus()?.rootView?.hideKeyboard()
            v.performClick()
        }

        viewModel.emailInputState.observe(viewLifecycleOwner) {
            when (it) {
                is EmailHelper.EmailInputViewState.SetErrorState -> {
                    showBalloon(it.message)
                }
                else -> {}
            }
        }
        // Holds the "From" source, if one was passed, for the screen analytics event.
        val _outState = Bundle()
        arguments?.let {
            val _args = IdtgAddEmailFragmentArgs.fromBundle(it)
            val _email = _args.email
            if (_email != null && !argsApplied) {
                viewModel.email.set(_email)
                if (_args.checkImmediately) {
                    // Runs in the view model's scope, so the check is not cancelled when this view
                    // is destroyed.
                    viewModel.viewModelScope.launch { viewModel.checkEmail() }
                }
            }
            val _from = _args.from
            if (_from != null) {
                _outState.putString("From", _from)
                from = _from
                // Dropping the argument means a later view creation will not put From into the
                // analytics bundle again, while the from field still keeps it for check clicks.
                arguments?.remove("from")
            }
        }
        argsApplied = true
        bind.buttonCheck.setOnClickListener {
            val _checkState = Bundle()
            from?.let { _checkState.putString("From", it) }
            viewModel.onCheckClicked(_checkState)
        }
        EventBus.send(EventTypes.IDTG_ADD_EMAIL_SCREEN, _outState)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    fun showBalloon(message: String) {
        val ctx = bind.root.context
        val builder = ctx.createIdtgBalloonBuilder(viewLifecycleOwner)
        builder.setArrowPosition(0.15f)
        builder.setWidthRatio(0.73f)
        builder.setText(message)
        builder.setArrowOrientation(ArrowOrientation.BOTTOM)
        val balloon = builder.build()
        balloon.o(bind.editEmail, (-40.0f).dpToPx(ctx), 0)
    }
}
