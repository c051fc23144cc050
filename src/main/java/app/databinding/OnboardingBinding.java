/*
 * Holds the views of an onboarding flow, including a ViewPager2 with its page indicator, two
 * Lottie animations, four buttons and a Group, plus the LoginSignUpViewModel bound to them, as an
 * abstract data binding base class. A concrete subclass finds the views and hands them to the
 * constructor, which keeps each in a public final field so screen code can drive pages and
 * animations directly. The view model lives in a protected field, is read through getViewModel and
 * is replaced only through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import me.relex.circleindicator.CircleIndicator3;

import app.auth.LoginSignUpViewModel;

public abstract class OnboardingBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final AppCompatImageView leftImage;
    public final ViewPager2 pager;
    public final AppCompatImageView rightImage;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final AppCompatButton fourthButton;
    public final CircleIndicator3 pageIndicator;
    public final AppCompatTextView titleText;
    public final LottieAnimationView processAnimation;
    public final LottieAnimationView resultAnimation;
    public final Group group;

    /**
     * Starts null until the subclass's setViewModel stores a value.
     */
    protected LoginSignUpViewModel viewModel;

    /**
     * The parameter order differs from the field order: the pager arrives between the two
     * animations and the group comes last. The two image views and the two animations share types,
     * so swapping either pair compiles but puts the wrong view in the field.
     */
    public OnboardingBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, AppCompatButton appCompatButton4, AppCompatTextView appCompatTextView, CircleIndicator3 circleIndicator3, LottieAnimationView lottieAnimationView, ViewPager2 viewPager2, LottieAnimationView lottieAnimationView2, Group group) {
        super(obj, view, i);
        this.leftImage = appCompatImageView;
        this.rightImage = appCompatImageView2;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.thirdButton = appCompatButton3;
        this.fourthButton = appCompatButton4;
        this.titleText = appCompatTextView;
        this.pageIndicator = circleIndicator3;
        this.processAnimation = lottieAnimationView;
        this.pager = viewPager2;
        this.resultAnimation = lottieAnimationView2;
        this.group = group;
    }

    public LoginSignUpViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(LoginSignUpViewModel viewModel);
}
