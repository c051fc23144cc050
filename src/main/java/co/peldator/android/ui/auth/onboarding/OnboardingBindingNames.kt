// The names the onboarding screen uses for the views of FragmentOnboardingPagerBinding, which
// holds them under other names (slots as in its view ids and constructor).
package co.peldator.android.ui.auth.onboarding

import android.view.View
import app.player.ViewAnimations
import co.peldator.android.databinding.FragmentOnboardingPagerBinding

val FragmentOnboardingPagerBinding.btnLogIn get() = firstButton
val FragmentOnboardingPagerBinding.btnSignUp get() = secondButton
val FragmentOnboardingPagerBinding.btnSignWithApple get() = thirdButton
val FragmentOnboardingPagerBinding.btnSignWithGoogle get() = fourthButton
val FragmentOnboardingPagerBinding.eulaText get() = titleText
val FragmentOnboardingPagerBinding.indicator get() = pageIndicator
val FragmentOnboardingPagerBinding.topAnimationView get() = resultAnimation

// The screen hands the views to ViewAnimations.animateViewsIn one by one.
fun ViewAnimations.Companion.animateViewsIn(vararg views: View) = animateViewsIn(arrayOf(*views))
