/*
 * Shows the sign-up completion screen. Its title comes from the shared LoginViewModel, and an
 * animation drives the title's entrance and exit. When that animation ends, MainActivity starts.
 * After layout, the title is moved below its place and hidden. An AnimationSequence, registered as
 * an update listener, runs TitleAnimationStep 0 at mark 0.40 and step 1 at mark 0.85. Both steps
 * reach the title through the fragment's binding.
 */
package co.peldator.android.ui.auth.signup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.android.databinding.FragmentSignupFinishBinding
import app.core.android.ui.animation.AnimationSequence
import app.player.ViewAnimations
import app.core.android.ui.auth.LoginViewModel
import co.peldator.android.ui.dashboard.MainActivity
import d0.a.f.d
import javax.inject.Inject

class SignUpFinishFragment : d() {

    private lateinit var bind: FragmentSignupFinishBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentSignupFinishBinding.inflate(inflater, container, false)
        // titleState is read once as a snapshot and is not observed, so later changes to it do not
        // update this binding.
        bind.titleState = ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java].titleState.value
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted so it runs after layout, when height is measured; before layout the height is 0
        // and the offset would be 0. For example, a height of 40 px gives translationY 60.
        view.post {
            arrayOf(bind.titleCongrats).forEach { view ->
                view.translationY = view.height * 1.5f
                view.alpha = 0f
            }
        }

        with(bind.animationView) {
            setImageAssetsFolder("images/")
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The ending animation is what leaves this screen; nothing else here starts
                    // MainActivity.
                    MainActivity.start(requireActivity(), false)
                }
            })
            // The two actions are added in ascending order of their marks, 0.40 and then 0.85.
            addAnimatorUpdateListener(AnimationSequence().apply {
                addAction(0.40f, TitleAnimationStep(0, this@SignUpFinishFragment))
                addAction(0.85f, TitleAnimationStep(1, this@SignUpFinishFragment))
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Step 0 brings the title in, step 1 fades it out.
    class TitleAnimationStep(val index: Int, val fragment: SignUpFinishFragment) : () -> Unit {
        /**
         * Reads bind through the fragment on each call, so it relies on onCreateView having set
         * it. Any index other than 0 or 1 does nothing.
         */
        override fun invoke() {
            when (index) {
                0 -> ViewAnimations.animateViewInLinear(fragment.bind.titleCongrats)
                // Fades the title back to alpha 0 from wherever step 0 left it.
                1 -> fragment.bind.titleCongrats.animate().alpha(0f)
            }
        }
    }

}
