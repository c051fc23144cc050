/*
 * Holds a recommendation card's views: title, subtitle and footer texts and a root layout. It also
 * holds three nested bindings for image, large progress and small progress sections, and an
 * AppStatusUI value that a subclass binds through setRecommendation. The constructor passes the
 * root and binding component up and stores each argument after the third.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dashboard.RecommendationFragment;

public abstract class RecommendationBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Read by getRecommendation and written by the subclass in setRecommendation.
     */
    @Bindable
    protected RecommendationFragment.AppStatusUI recommendation;
    /**
     * Typed as a binding, not a view, so the section is handled through that binding's own API.
     */
    @NonNull
    public final ItemImageBinding imageSection;
    @NonNull
    public final LottieTextBinding progressBigSection;
    @NonNull
    public final LoadingBinding progressSmallSection;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerView;

    /**
     * tvSub is stored as subtitleView and tvFoot as footerView; the other arguments keep their
     * names.
     */
    public RecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, ItemImageBinding imageSection, LottieTextBinding progressBigSection, LoadingBinding progressSmallSection, ConstraintLayout rootLayout, AppCompatTextView tvSub, AppCompatTextView tvFoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageSection = imageSection;
        this.progressBigSection = progressBigSection;
        this.progressSmallSection = progressSmallSection;
        this.rootLayout = rootLayout;
        this.subtitleView = tvSub;
        this.footerView = tvFoot;
    }

    public RecommendationFragment.AppStatusUI getRecommendation() {
        return recommendation;
    }

    public abstract void setRecommendation(@Nullable RecommendationFragment.AppStatusUI recommendation);
}
