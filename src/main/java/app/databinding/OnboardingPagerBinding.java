/*
 * Holds the views of a paged screen, which are a frame container, a status bar background, a
 * Lottie view, an icon, a CircleIndicator and a ViewPager. It also holds two models, a LicenseVm
 * and a ScrollFadeViewModel, and each has its own getter and abstract setter. The getters return
 * the protected fields, which are null until assigned, and subclasses decide how the setters store
 * and apply them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import me.relex.circleindicator.CircleIndicator;

import app.mainpager.ScrollFadeViewModel;
import license.LicenseVm;

public abstract class OnboardingPagerBinding extends ViewDataBinding {

    public final FrameLayout onboardingContainer;

    public final View bgStatusBar;

    public final LottieAnimationView floatingActionButton;

    public final AppCompatImageView icon;

    public final CircleIndicator main;

    public final ViewPager pagerContainer;

    /**
     * Read back by getIntroItem; it is protected so a subclass setter can assign it.
     */
    protected LicenseVm introItem;

    /**
     * Read back by getOutroItem and assigned separately from introItem.
     */
    protected ScrollFadeViewModel outroItem;

    public static final int DEFAULT_PAGE = 0;

    /**
     * bgStatusBar is typed as a plain View, so any view type is accepted in that position.
     */
    public OnboardingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout onboardingContainer, View bgStatusBar,
                                  LottieAnimationView floatingActionButton, AppCompatImageView icon, CircleIndicator main,
                                  ViewPager pagerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onboardingContainer = onboardingContainer;
        this.bgStatusBar = bgStatusBar;
        this.floatingActionButton = floatingActionButton;
        this.icon = icon;
        this.main = main;
        // All six constructor views are stored, so each argument position maps to exactly one
        // field.
        this.pagerContainer = pagerContainer;
    }

    public LicenseVm getIntroItem() {
        return introItem;
    }

    public abstract void setIntroItem(LicenseVm introItem);

    public ScrollFadeViewModel getOutroItem() {
        return outroItem;
    }

    public abstract void setOutroItem(ScrollFadeViewModel outroItem);
}
