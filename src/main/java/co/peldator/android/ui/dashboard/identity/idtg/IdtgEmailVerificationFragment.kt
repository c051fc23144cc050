/*
 * Shows the screen where the user types an emailed verification code. Once the view exists, the
 * activity-scoped IdtgVM is bound to the layout, and a code is requested for the email taken from
 * the navigation arguments. Typed text then goes to IdtgEmailVerificationTextWatcher, and
 * verifyResult is observed through ResultObserver. The watcher reads bind from this fragment, and
 * showBalloon anchors to the code field, so both need onCreateView to have run first.
 */
package co.peldator.android.ui.dashboard.identity.idtg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.auth.ui.ClickHandler
import app.player.BaseInjectFragment as BaseFragment
import app.callbacks.ResultObserver
import app.chat.list.ChatViewModel as ChatVM
import app.databinding.IdentityEntryBinding
import app.identity.ActionClickListener
import app.identity.EmailVerificationFragmentArgs
import app.player.postLayout
import co.peldator.android.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import javax.inject.Inject

class IdtgEmailVerificationFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var bind: IdentityEntryBinding

    /**
     * Resolved lazily from the activity's ViewModel store, so viewModelFactory must be injected
     * before first access, and fragments on the same activity get the same instance.
     */
    val viewModel: ChatVM by activityViewModels { viewModelFactory }

    /**
     * Builds a fading tooltip at 90% of the screen width and shows it directly above the code
     * field with no offset. Binding it to the view lifecycle dismisses it along with the view, and
     * a touch inside or outside also closes it.
     */
    fun showBalloon(message: String) {
        val context = bind.root.context
        val builder = Balloon.Builder(context)
            .setPadding(8)
            .setCornerRadius(22F)
            .setHeight(60)
            .setTextSize(14F)
        // The font may be unavailable; the builder's default typeface is kept then
        ResourcesCompat.getFont(context, R.font.moderat_regular)?.let { builder.setTextTypeface(it) }
        builder
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(viewLifecycleOwner)
            .setDismissWhenTouchOutside(true)
            .setDismissWhenClicked(true)
            .setBackgroundColorResource(R.color.blue_dark_base)
            .setTextColorResource(android.R.color.white)
            .setWidthRatio(0.9F)
            .setText(message)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .build()
            .showAlignTop(bind.editCode, 0, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the container adds it, which is what the fragment
        // contract expects.
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_idtg_email_verification, container, false)
        return bind.root
    }

    override fun onPause() {
        super.onPause()
        view?.postLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity scope gives this screen the same IdtgVM as other fragments of the same
        // activity.
        val identityViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(IdtgVM::class.java)
        bind.lifecycleOwner = viewLifecycleOwner
        bind.identityViewModel = identityViewModel
        bind.iconImage.setOnClickListener(ClickHandler(this))
        // Without arguments no email is known, so none of the code flow is wired up.
        arguments?.let {
            val email = EmailVerificationFragmentArgs.fromBundle(it).emailId
            bind.inputText = email
            bind.editCode.addTextChangedListener(IdtgEmailVerificationTextWatcher(identityViewModel, this, email))
            bind.helpText.setOnClickListener(ActionClickListener(identityViewModel, this, email))
            // This runs on every view creation, so returning to this screen from the back stack
            // requests a new code.
            identityViewModel.requestVerificationCode(email)
            identityViewModel.verifyResult.observe(viewLifecycleOwner, ResultObserver(this, email))
        }
    }

}

/** The code field, under the name the screen uses. */
private val IdentityEntryBinding.editCode get() = inputField
