/*
 * Plays the closing login animation and then opens MainActivity. Both welcome texts start hidden,
 * and the Lottie animation starts half a second after the view is created. Keyframes registered at
 * 0.5 and 0.9 run the step 0 and step 1 WelcomeTextsAction. The binding is public so those actions
 * can reach the text views.
 */
package co.peldator.android.ui.auth.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.peldator.android.R
import co.peldator.android.databinding.FragmentLoginFinishBinding
import co.peldator.android.ui.base.AnimationKeyframes
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.ui.dashboard.MainActivity
import co.peldator.android.ui.viewmodel.LoginViewModel
import javax.inject.Inject

class LoginFinishFragment : BaseFragment(R.layout.fragment_login_finish) {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    val bind by x.n.a.u1(this, FragmentLoginFinishBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity is the ViewModel owner, so this fragment gets the same LoginViewModel
        // instance as other fragments of that activity.
        bind.viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(LoginViewModel::class.java)

        val action1 = WelcomeTextsAction(0, this)
        val action2 = WelcomeTextsAction(1, this)

        // Start the welcome texts shifted down and invisible until the first keyframe
        val textViews = arrayOf(bind.welcomeText1, bind.welcomeText2)
        textViews.forEach {
            // Height is only known after layout, so the offset is set in a posted block, while
            // alpha is set at once; a 40px tall view is moved down 60px.
            it.post { it.translationY = it.height * 1.5f }
            it.alpha = 0f
        }


        bind.animationView.apply {
            val callback = AnimationStarter(this)
            // The start is posted with a delay, so the listeners below are attached before the
            // animation can begin.
            postDelayed(callback, 500L)

            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // If the fragment is detached by the time the animation ends, activity is null
                    // and nothing is started.
                    activity?.let { it -> MainActivity.startActivity(it, true) }
                }
            })

            addAnimatorUpdateListener(AnimationKeyframes().apply {
                this.addKeyframe(0.5f, action1)
                this.addKeyframe(0.9f, action2)
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
