/*
 * Screen that asks for the code sent to an email address: on view creation it reads the emailId
 * argument, requests a code for it and verifies what the user enters. Verification starts either
 * automatically when the code field reaches four characters or from the verify button, and both
 * pass the code held by the binding and the same email. The result arrives through the view
 * model's verificationStatus, which either moves on to the great-news screen or shows a balloon
 * under the code field. Without arguments none of this wiring happens, leaving only the back
 * button active.
 */
package co.peldator.android.ui.dashboard.idtg

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentIdtgEmailVerificationBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import app.player.postLayout as hideKeyboard
import javax.inject.Inject
import navigation.IdtgEmailVerificationFragmentArgs
import viewmodels.SharedViewModel

class IdtgEmailVerificationFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var bind: FragmentIdtgEmailVerificationBinding

    private val sharedViewModel by activityViewModels<SharedViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = FragmentIdtgEmailVerificationBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onPause() {
        super.onPause()
        view?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[IdtgVM::class.java]
        bind.lifecycleOwner = viewLifecycleOwner
        bind.viewModel = viewModel

        bind.buttonBack.setOnClickListener { findNavController().navigateUp() }
        arguments?.let {
            val emailArg: String = IdtgEmailVerificationFragmentArgs.fromBundle(it).emailId

            bind.emailId = emailArg
            val pinCodeInput = bind.editCode
            pinCodeInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Checks the length after each edit, so any edit that ends at four characters,
                    // such as typing the fourth digit, triggers a verification.
                    if (s?.length == 4) {
                        val pinCode = bind.code
                        viewModel.verifyCode(pinCode ?: "", emailArg)
                        requireView().hideKeyboard()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            bind.buttonVerify.setOnClickListener {
                // Unlike the text watcher, the button verifies whatever length is entered; a null
                // code is passed as an empty string.
                viewModel.verifyCode(bind.code ?: "", emailArg)
                requireView().hideKeyboard()
            }

            // Runs on each creation of this view, so coming back to the screen requests another
            // code.
            viewModel.sendCode(emailArg)

            // LiveData hands a new observer its latest value, so a status set before this view
            // existed is acted on straight away.
            viewModel.verificationStatus.observe(viewLifecycleOwner) { status ->
                when (status) {
                    IdtgVM.VerificationStatus.ITEM_ALREADY_VERIFIED,
                    IdtgVM.VerificationStatus.OK ->
                        findNavController().navigate(R.id.action_global_idtgGreatNews)
                    IdtgVM.VerificationStatus.SERVER_ERROR ->
                        showBalloon(getString(R.string.idtg_server_error))
                    IdtgVM.VerificationStatus.WRONG_CODE,
                    IdtgVM.VerificationStatus.EMPTY_CODE ->
                        showBalloon(getString(R.string.idtg_invalid_code))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Builds the balloon style in place: 90% of the screen width, fading in, dismissed by a click
     * or a touch outside, and tied to the view lifecycle; the typeface is set only when the font
     * resource resolves.
     */
    fun showBalloon(message: String) {
        val ctx = bind.root.context
        val builder = Balloon.Builder(ctx)
        builder.setArrowSize(8)
        builder.setCornerRadius(22.0f)
        builder.setHeight(60)
        builder.setTextSize(14.0f)
        ResourcesCompat.getFont(ctx, R.font.moderat_regular)?.let { builder.setTextTypeface(it) }
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.setDismissWhenTouchOutside(true)
        builder.setDismissWhenClicked(true)
        builder.setBackgroundColorResource(R.color.blue_dark_base)
        builder.setTextColorResource(android.R.color.white)
        builder.setWidthRatio(0.9f)
        builder.setText(message)
        builder.setArrowOrientation(ArrowOrientation.BOTTOM)
        val balloon = builder.build()
        balloon.o(bind.editCode, 0, 0)
    }
}
