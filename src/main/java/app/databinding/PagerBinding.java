/*
 * Holds the views of a screen built around two ViewPager2 pagers, a circle indicator, a tab layout
 * and header and footer texts, plus a LicenseVm pager model. Subclasses implement two setters:
 * setPagerModel, whose value getPagerModel returns from the field here, and setViewModel, which
 * takes a BuyViewModel for which this class keeps no field. The constructor passes the root and
 * binding component up and stores eleven of the views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import me.relex.circleindicator.CircleIndicator3;

import app.buy.BuyViewModel;
import license.LicenseVm;

public abstract class PagerBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    @NonNull
    public final AppCompatImageView logoView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * CircleIndicator3 shows one dot per page of a ViewPager2.
     */
    @NonNull
    public final me.relex.circleindicator.CircleIndicator3 circleIndicator;
    @NonNull
    public final
    ViewPager2 pagerView;
    @NonNull
    public final
    ViewPager2 secondPagerView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerView;
    /**
     * Read by getPagerModel and written by the subclass in setPagerModel.
     */
    @Bindable
    protected LicenseVm pagerModel;


    /**
     * The mainContent layout is stored as rootLayout and layoutMax as contentLayout; pager becomes
     * pagerView, headerPager becomes secondPagerView and bottomPrimaryMessageText becomes
     * footerView.
     */
    public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView logoView,
                        AppCompatTextView titleView, AppCompatImageView iconView, ConstraintLayout mainContent,
                        LinearLayout layoutMax, Guideline tooltipArrow, ConstraintLayout cLlike, CircleIndicator3 indicator,
                        ViewPager2 pager, ViewPager2 headerPager, ProgressBar progressBarSl, View divider, TabLayout tabLayout,
                        AppCompatTextView subtitle, AppCompatTextView bottomPrimaryMessageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.rootLayout = mainContent;
        this.contentLayout = layoutMax;
        this.circleIndicator = indicator;
        this.pagerView = pager;
        this.secondPagerView = headerPager;
        this.dividerView = divider;
        this.tabLayout = tabLayout;
        this.footerView = bottomPrimaryMessageText;
    }

    public abstract void setViewModel(@Nullable BuyViewModel viewModel);

    public LicenseVm getPagerModel() {
        return pagerModel;
    }

    public abstract void setPagerModel(@Nullable LicenseVm pagerModel);
}
