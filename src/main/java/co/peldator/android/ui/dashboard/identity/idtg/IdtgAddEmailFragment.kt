/*
 * Lets the user enter an email address to scan, backed by an IdtgVM shared at activity scope.
 * Navigation arguments are applied only on the first view creation: they prefill the email, can
 * start the add-email request at once, and record the source screen. The source is kept in a field
 * and removed from the arguments, so later view recreations still tag submit clicks with it, while
 * the shown event carries it only once.
 */
package co.peldator.android.ui.dashboard.identity.idtg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.auth.ui.ClickHandler
import app.core.TaggedObserver
import app.identity.EmailTouchListener
import app.identity.IdtgAddEmailFragmentArgs
import app.player.BalloonUtils
import app.player.postLayout
import app.player.BaseInjectFragment as BaseFragment
import app.databinding.IdentityTypeBinding
import com.skydoves.balloon.ArrowOrientation
import feedback.survey.SurveyController
import kotlinx.coroutines.launch

class IdtgAddEmailFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var analytics: SurveyController

    lateinit var bind: IdentityTypeBinding

    /**
     * Stays true for the fragment instance's lifetime, so returning from the back stack does not
     * refill or rescan.
     */
    private var argsApplied = false

    private var from: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = IdentityTypeBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onPause() {
        super.onPause()
        view?.postLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(IdtgVM::class.java)
        // Clears the field only on first creation, so text the user typed survives a view
        // recreation.
        if (!argsApplied) viewModel.loadState.set("")
        bind.identityType = viewModel
        bind.icon.setOnClickListener(ClickHandler(this))
        bind.root.setOnTouchListener(EmailTouchListener(this))
        viewModel.addEmailResult.observe(viewLifecycleOwner, TaggedObserver(this))

        val trackArgs = Bundle()
        arguments?.let { bundle ->
            IdtgAddEmailFragmentArgs.fromBundle(bundle).apply {
                if (!argsApplied) this.email?.let { receivedEmail ->
                    viewModel.loadState.set(receivedEmail)
                    if (autoScan) {
                        // Launched in the view model's scope, so the request is not cancelled when
                        // this view is destroyed.
                        viewModel.viewModelScope.launch {
                            viewModel.addEmailToScan()
                        }
                    }
                }
                this.from?.let { from ->
                    trackArgs.putString("From", from)
                    this@IdtgAddEmailFragment.from = from
                    // Removing the key means a later pass finds no "from" in the arguments and
                    // keeps the stored field value.
                    this@IdtgAddEmailFragment.arguments?.remove("from")
                }
            }
        }
        argsApplied = true

        // The click handler carries the source on every view, the shown event only on the first.
        val checkArgs = Bundle()
        from?.let { checkArgs.putString("From", it) }
        bind.submitButton.setOnClickListener(app.callbacks.ClickHandler(viewModel, checkArgs))
        AnalyticsTracker.trackEvent(app.analytics.AnalyticsEvents.addEmailShown, trackArgs)
    }

    /**
     * Needs bind, so it is only valid after onCreateView. Shows the tip anchored below the email
     * field, shifted up by 40 dp converted to pixels, with the arrow 15% along its width.
     */
    fun showTooltip(tip: String) {
        val context = bind.root.context
        BalloonUtils.createBlueBalloonBuilder(context, viewLifecycleOwner)
            .setArrowPosition(0.15f)
            .setWidthRatio(0.73f)
            .setText(tip)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .build()
            .showAlignBottom(bind.emailField, BalloonUtils.dpToPx(-40f, context))
    }

    companion object {
        const val DEFAULT_SOURCE = 0
    }

}
