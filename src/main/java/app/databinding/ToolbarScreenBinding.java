/*
 * Abstract binding for a collapsing-toolbar screen with an app bar, avatar, buttons, edit text,
 * Lottie animation, recycler view and status text. It is bound to a BrowsingViewModel item whose
 * setter a subclass implements, and it only stores the views and the item.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.browsing.BrowsingViewModel;

public abstract class ToolbarScreenBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The bound item, null until it is set.
     */
    protected BrowsingViewModel mItem;

    public final AppCompatTextView actionButton;
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView avatar;
    public final AppCompatButton clearAllButton;
    public final AppCompatImageView collapsingToolbarLayout2;
    public final LinearLayoutCompat containerButtons;
    public final AppCompatEditText editText;
    public final AppCompatImageView imageView;
    public final LottieAnimationView lottieAnimationView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout mboundView1;
    public final RecyclerView securityRecyclerView;
    public final AppCompatTextView tvStatusDetails;

    /**
     * Takes nineteen view arguments but keeps thirteen. viewValue, centerGuideline,
     * collapsingToolbarLayout, safetyCloudAnim, toolbar and tvStatusTitle are not kept. The
     * collapsingToolbarLayout2 field takes the image view passed under that name, not the
     * CollapsingToolbarLayout.
     */
    public ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView actionButton, AppCompatTextView viewValue, AppBarLayout appBarLayout,
        AppCompatImageView avatar, Guideline centerGuideline, AppCompatButton clearAllButton,
        CollapsingToolbarLayout collapsingToolbarLayout, LinearLayoutCompat containerButtons,
        ConstraintLayout contentLayout, AppCompatEditText editText, AppCompatImageView imageView,
        AppCompatImageView collapsingToolbarLayout2, LottieAnimationView lottieAnimationView,
        ConstraintLayout mboundView1, LottieAnimationView safetyCloudAnim,
        RecyclerView securityRecyclerView, Toolbar toolbar, AppCompatTextView tvStatusDetails,
        AppCompatTextView tvStatusTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.appBarLayout = appBarLayout;
        this.avatar = avatar;
        this.clearAllButton = clearAllButton;
        this.containerButtons = containerButtons;
        this.editText = editText;
        this.imageView = imageView;
        this.collapsingToolbarLayout2 = collapsingToolbarLayout2;
        this.lottieAnimationView = lottieAnimationView;
        this.contentLayout = contentLayout;
        this.mboundView1 = mboundView1;
        this.securityRecyclerView = securityRecyclerView;
        this.tvStatusDetails = tvStatusDetails;
    }

    /**
     * Returns the stored item directly; reading it schedules no rebind.
     */
    public BrowsingViewModel getItem() {
        return mItem;
    }

    public abstract void setItem(BrowsingViewModel item);
}
