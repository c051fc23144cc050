package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import app.dashboard.AppStatus;
import app.dashboard.RecommendationFragment;
import app.player.ViewBindings;
import co.peldator.android.R;
import app.di2.CardLayoutType;

/**
 * Binds an AppStatusUI onto the card and shows one of three included sections: image, big progress
 * or small progress, chosen by card size.
 */
public class FragmentRecommendationBinding extends RecommendationBinding {

    /**
     * Slot 1, the inner layout, includes three layouts at slots 5, 6 and 7.
     */
    public static final ViewDataBinding.IncludedLayouts idToIndex;

    static {
        // Eight slots: 0 root, 1 inner layout, 2 title, 3 footer, 4 subtitle, 5 to 7 the included
        // bindings.
        idToIndex = new ViewDataBinding.IncludedLayouts(8);
        idToIndex.setIncludes(1, new String[]{"layout_recommendation_image", "layout_recommendation_progress_big", "layout_recommendation_progress_small"}, new int[]{5, 6, 7}, new int[]{R.layout.layout_recommendation_image, R.layout.layout_recommendation_progress_big, R.layout.layout_recommendation_progress_small});
    }

    /**
     * Dirty bits: 0x1 big progress section, 0x2 image section, 0x4 small progress section, 0x8
     * recommendation, 0x10 full rebind.
     */
    public long dirtyFlags;

    public FragmentRecommendationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, idToIndex, null));
    }

    private FragmentRecommendationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three included bindings are observed as local fields 0 to 2, the order that
        // onFieldChange switches on.
        super(bindingComponent, root, 3,
                (AppCompatTextView) bindings[2],
                (ItemImageBinding) bindings[5],
                (LottieTextBinding) bindings[6],
                (LoadingBinding) bindings[7],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]);
        dirtyFlags = -1L;
        titleView.setTag(null);
        ViewDataBinding imageBinding = imageSection;
        // Makes the included binding's rebind requests go through this binding, so they run in
        // this binding's pass.
        if (imageBinding != null) {
            setContainedBinding(imageBinding);
        }
        ViewDataBinding progressBigBinding = progressBigSection;
        if (progressBigBinding != null) {
            setContainedBinding(progressBigBinding);
        }
        ViewDataBinding progressSmallBinding = progressSmallSection;
        if (progressSmallBinding != null) {
            setContainedBinding(progressSmallBinding);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        rootLayout.setTag(null);
        subtitleView.setTag(null);
        footerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int fieldId) {
        // Case numbers are local field indexes: 0 big progress, 1 image, 2 small progress.
        switch (i) {
            case 0:
                return onChangeProgressBigSection((LottieTextBinding) object, fieldId);
            case 1:
                return onChangeImageSection((ItemImageBinding) object, fieldId);
            case 2:
                return onChangeProgressSmallSection((LoadingBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProgressBigSection(LottieTextBinding binding, int fieldId) {
        // fieldId 0 means the whole included binding changed.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImageSection(ItemImageBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressSmallSection(LoadingBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRecommendation(@Nullable RecommendationFragment.AppStatusUI recommendation) {
        this.recommendation = recommendation;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        // 16 is the property id of recommendation.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean recommendationStateActiveKt = false;
        int recommendationUiStateViewVisibility = 0;
        int recommendationUiStateImageSectionVisibility = 0;
        String recommendationUiStateSubtitle = null;
        int recommendationUiStateRightImageResourceKt = 0;
        int recommendationUiStateProgressBigSectionVisibility = 0;
        int recommendationUiStateProgressSmallSectionVisibility = 0;
        RecommendationFragment.AppStatusUI recommendation = this.recommendation;
        RecommendationFragment.CardSize recommendationUiStateCardSize = null;
        String recommendationUiStateTitle = null;
        boolean recommendationUiStateCardSizeSmallKt = false;
        boolean recommendationUiStateCardSizeBigKt = false;
        boolean recommendationUiStateCardSizeNoneKt = false;
        // 0x18 is a recommendation change (0x8) or a full rebind (0x10). A null recommendation
        // leaves every local at its default, so the title and all three sections become GONE, the
        // texts null and the background 0.
        if ((dirtyFlags & 0x18L) != 0) {
            if (recommendation != null) {
                recommendationUiStateTitle = recommendation.title;
                // The title is visible only while the status matches the paused status.
                AppStatus.PausedAppStatus[] appStatusesEv = new AppStatus.PausedAppStatus[]{AppStatus.PausedAppStatus.INSTANCE};
                AppStatus recommendationUiStateStatus = recommendation.status;
                recommendationStateActiveKt = kotlin.collections.ArraysKt.contains(appStatusesEv, recommendationUiStateStatus);
                recommendationUiStateRightImageResourceKt = recommendation.backgroundResId;
                recommendationUiStateSubtitle = recommendation.subtitle;
                // Progress statuses use the small card while new and the big card afterwards
                recommendationUiStateCardSize = recommendationUiStateStatus instanceof AppStatus.CompleteSetupAppStatus
                        ? ((AppStatus.CompleteSetupAppStatus) recommendationUiStateStatus).completeSetupBlockType == CardLayoutType.NEW
                        ? RecommendationFragment.CardSize.SMALL : RecommendationFragment.CardSize.BIG
                        : RecommendationFragment.CardSize.NONE;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (recommendationStateActiveKt) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if (recommendationStateActiveKt) {
                recommendationUiStateViewVisibility = View.VISIBLE;
            } else {
                recommendationUiStateViewVisibility = View.GONE;
            }
            // The card size is null only when the recommendation is null. In that case all three
            // section flags stay false.
            if (recommendationUiStateCardSize != null) {
                recommendationUiStateCardSizeNoneKt = recommendationUiStateCardSize.none();
                recommendationUiStateCardSizeSmallKt = recommendationUiStateCardSize.small();
                recommendationUiStateCardSizeBigKt = recommendationUiStateCardSize.big();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (recommendationUiStateCardSizeNoneKt) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (recommendationUiStateCardSizeSmallKt) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (recommendationUiStateCardSizeBigKt) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (recommendationUiStateCardSizeNoneKt) {
                recommendationUiStateImageSectionVisibility = View.VISIBLE;
            } else {
                recommendationUiStateImageSectionVisibility = View.GONE;
            }
            if (recommendationUiStateCardSizeSmallKt) {
                recommendationUiStateProgressSmallSectionVisibility = View.VISIBLE;
            } else {
                recommendationUiStateProgressSmallSectionVisibility = View.GONE;
            }
            if (recommendationUiStateCardSizeBigKt) {
                recommendationUiStateProgressBigSectionVisibility = View.VISIBLE;
            } else {
                recommendationUiStateProgressBigSectionVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleView.setVisibility(recommendationUiStateViewVisibility);
            // Sections are hidden through their included root views; their bindings still run.
            this.imageSection.getRoot().setVisibility(recommendationUiStateImageSectionVisibility);
            // The image section receives the recommendation even when it is hidden.
            this.imageSection.setModel(recommendation);
            this.progressBigSection.getRoot().setVisibility(recommendationUiStateProgressBigSectionVisibility);
            this.progressSmallSection.getRoot().setVisibility(recommendationUiStateProgressSmallSectionVisibility);
            ViewBindings.setBackgroundRes(this.rootLayout, recommendationUiStateRightImageResourceKt);
            TextViewBindingAdapter.setText(this.subtitleView, recommendationUiStateSubtitle);
            // The footer view shows the title; the subtitle view shows the subtitle.
            TextViewBindingAdapter.setText(this.footerView, recommendationUiStateTitle);
        }
        // Runs on every pass, so changes made only inside an included binding are applied too.
        executeBindingsOn(this.imageSection);
        executeBindingsOn(this.progressBigSection);
        executeBindingsOn(this.progressSmallSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or any included binding has work left.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (imageSection.hasPendingBindings()) {
            return true;
        }
        if (progressBigSection.hasPendingBindings()) {
            return true;
        }
        if (progressSmallSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough, because every mask in executeBindings includes it.
            dirtyFlags = 0x10;
        }
        // A full rebind cascades to the included bindings so they reapply their own values.
        imageSection.invalidateAll();
        progressBigSection.invalidateAll();
        progressSmallSection.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 16) {
            setRecommendation((RecommendationFragment.AppStatusUI) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentRecommendationBinding bind(View view) {
        return (FragmentRecommendationBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_recommendation);
    }
}
