/*
 * Gives typed access to the views of the fragment_idtg_start layout and holds two binding
 * variables: profile, an InstViewModel, and identityState, an IdtgViewModel. inflate creates the
 * binding, and the constructor fixes eighteen final view references in argument order. Each
 * variable is set through its own abstract setter and read back through its getter. Either
 * variable may be null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.inst.InstViewModel;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

public abstract class IdentityDashboardBinding extends ViewDataBinding {
    /**
     * Every view field below is final and assigned only in the constructor, so a reference taken
     * from this binding stays valid for the binding's lifetime.
     */
    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final AppCompatTextView tertiaryText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Two separate RecyclerViews. Each needs its own adapter and layout manager before it shows
     * items, and this class configures neither.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView secondaryListView;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Null until the subclass's setProfile stores a value; getProfile returns this field
     * unchanged.
     */
    protected InstViewModel profile;

    /**
     * Null until the subclass's setIdentityState stores a value; getIdentityState returns it as
     * is.
     */
    protected IdtgViewModel identityState;

    public IdentityDashboardBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView tertiaryText, @NonNull AppCompatTextView captionText, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton, @NonNull ImageView avatarImage, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView scrollContainer, @NonNull LottieAnimationView animationView, @NonNull ImageView badgeImage, @NonNull RecyclerView listView, @NonNull RecyclerView secondaryListView, @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView statusText) {
        // localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.animationView = animationView;
        this.badgeImage = badgeImage;
        this.listView = listView;
        this.secondaryListView = secondaryListView;
        this.footerText = footerText;
        this.statusText = statusText;
    }

    public InstViewModel getProfile() {
        return profile;
    }

    public abstract void setProfile(@Nullable InstViewModel profile);

    public IdtgViewModel getIdentityState() {
        return identityState;
    }

    public abstract void setIdentityState(@Nullable IdtgViewModel identityState);

    /**
     * Passes no binding component. When root is null, attachToRoot has no effect and the view
     * comes back unattached.
     */
    public static IdentityDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.fragment_idtg_start, root, attachToRoot, null);
    }
}
