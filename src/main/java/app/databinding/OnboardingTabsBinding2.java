/*
 * Abstract binding for a tabbed layout that keeps a ViewPager2 with its TabLayout, a Lottie
 * animation, title, subtitle and skip texts, an icon and a divider. It also holds a LicenseVm that
 * a concrete subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import license.LicenseVm;

public abstract class OnboardingTabsBinding2 extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatImageView iconView;
    public final AppCompatTextView skipText;

    protected LicenseVm viewModel;
    public final View divider;
    public final TextView subtitleText;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final LottieAnimationView animationView;
    public final ViewPager2 viewPager;


    public OnboardingTabsBinding2(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, LottieAnimationView lottieAnimationView, ViewPager2 viewPager2, ProgressBar progressBar, View view2, TabLayout tabLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, AppCompatTextView appCompatTextView2, View view3) {
        super(obj, view, localFieldCount);
        // Fields are filled from these arguments: the first image view, the Lottie view, the
        // ViewPager2, the first plain View, the TabLayout, the second and third TextView and the
        // second AppCompatTextView. The constructor's argument order must therefore match the
        // layout's binding order.
        this.iconView = appCompatImageView;
        this.animationView = lottieAnimationView;
        this.viewPager = viewPager2;
        this.divider = view2;
        this.tabLayout = tabLayout;
        this.titleText = textView2;
        this.subtitleText = textView3;
        this.skipText = appCompatTextView2;
    }

    public LicenseVm getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(LicenseVm licenseVm);
}
