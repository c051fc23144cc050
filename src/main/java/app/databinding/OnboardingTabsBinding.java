/*
 * Describes an onboarding screen with tabs: it holds final references to the header image, Lottie
 * animation, ViewPager2, divider, TabLayout, three text views and an action view, plus three
 * view-model variables. For each variable there is a concrete getter that reads a protected field
 * and an abstract setter. The constructor takes more views than it stores: the layout root, title
 * layout, progress bar and buttons layout are passed in but are not kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import app.buy.BuyViewModel;
import app.buy2.BuyConfigVM;
import license.LicenseVm;

public abstract class OnboardingTabsBinding extends ViewDataBinding {

    public static final int INDEX_DEFAULT = 0;

    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final View divider;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final AppCompatTextView actionView;

    /**
     * None of these three fields is assigned in this class, so each getter returns null until a
     * subclass's setter stores a value.
     */
    protected BuyConfigVM tabItem;
    protected BuyViewModel pageData;
    protected LicenseVm viewModel;

    /**
     * The order of the view parameters is fixed, because callers pass them by position; moving one
     * assigns a view to the wrong field.
     */
    public OnboardingTabsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatImageView image,
            ConstraintLayout layoutRoot,
            LinearLayoutCompat titleLayout,
            LottieAnimationView animation,
            ViewPager2 pager,
            ProgressBar progress,
            View divider,
            TabLayout tabLayout,
            TextView titleView,
            TextView subtitleView,
            TextView descriptionView,
            AppCompatTextView actionView,
            View buttonsLayout
    ) {
        // Has to run first, since a Java constructor must call super before assigning the final
        // view fields below.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.animation = animation;
        this.pager = pager;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
    }

    /**
     * Reads the stored tab configuration directly, without copying it or checking for null.
     */
    public BuyConfigVM getTabItem() {
        return tabItem;
    }

    /**
     * The abstract setters leave it to a subclass both to store the value and to refresh the bound
     * views.
     */
    public abstract void setTabItem(BuyConfigVM tabItem);

    public BuyViewModel getPageData() {
        return pageData;
    }

    public abstract void setPageData(BuyViewModel pageData);

    public LicenseVm getViewModel() {
        return viewModel;
    }

    /**
     * Like the other two setters, this gives no default behaviour here.
     */
    public abstract void setViewModel(LicenseVm viewModel);
}
