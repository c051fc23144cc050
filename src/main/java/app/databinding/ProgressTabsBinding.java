/*
 * Holds views of a layout with a header icon, a Lottie animation, title and subtitle text, a
 * TabLayout, a ViewPager2 and an action label. It also holds the LicenseVm bound to that layout
 * through Android data binding. The constructor passes data, view and index to ViewDataBinding and
 * then stores the views it keeps in final fields. getViewModel reads the protected field that the
 * abstract setViewModel is left to fill.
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

public abstract class ProgressTabsBinding extends ViewDataBinding {
    /**
     * Protected so a concrete subclass can store the model here; it is null until a setter assigns
     * it.
     */
    protected LicenseVm viewModel;
    public static final int NO_ID = 0;

    public final AppCompatImageView iconImage;
    public final LottieAnimationView lottieView;
    public final TextView subtitleText;
    public final ViewPager2 tabPager;
    public final View tabsContainer;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final AppCompatTextView actionText;

    /**
     * Only the arguments assigned below become fields, so a caller must pass the views in exactly
     * this parameter order for each field to receive the intended view.
     */
    public ProgressTabsBinding(Object data, View view, int index, AppCompatImageView iconImage, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, LottieAnimationView lottieView, ViewPager2 tabPager, ProgressBar progressBar, View tabsContainer, TabLayout tabLayout, TextView linkText, TextView subtitleText, TextView titleText, TextView updateTimeText, AppCompatTextView actionText, View bottomBg) {
        super(data, view, index);
        this.iconImage = iconImage;
        this.lottieView = lottieView;
        this.tabPager = tabPager;
        this.tabsContainer = tabsContainer;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    public LicenseVm getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so each concrete binding decides how a new LicenseVm reaches the layout.
     */
    public abstract void setViewModel(LicenseVm viewModel);
}
