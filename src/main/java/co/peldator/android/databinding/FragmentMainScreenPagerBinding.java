package co.peldator.android.databinding;

import app.databinding.OnboardingPagerBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import me.relex.circleindicator.CircleIndicator;

import app.mainpager.ScrollFadeViewModel;
import app.player.ViewBindings;
import co.peldator.android.R;
import license.LicenseVm;

public class FragmentMainScreenPagerBinding extends OnboardingPagerBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Input bits: 0x1 isTrialLive, 0x2 alphaLive, 0x4 fadeFloat, 0x8 outroItem, 0x10 introItem,
     * 0x20 full rebind. 0x40 and 0x80 mark alpha at or below the threshold and above it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_pager, 5);
        sViewsWithIds.put(R.id.bg_status_bar, 6);
    }

    public FragmentMainScreenPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentMainScreenPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields; local ids 0, 1 and 2 are the ones dispatched in
        // onFieldChange.
        super(bindingComponent, root, 3, (FrameLayout) bindings[1], (View) bindings[6], (LottieAnimationView) bindings[4], (AppCompatImageView) bindings[3], (CircleIndicator) bindings[2], (ViewPager) bindings[5]);

        this.onboardingContainer.setTag(null);
        this.floatingActionButton.setTag(null);
        this.icon.setTag(null);
        this.main.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeIntroItemIsTrialLive((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeOutroItemAlphaLive((LiveData<Float>) object, fieldId);
            }
            case 2: {
                return onChangeOutroItemFadeFloat((ObservableFloat) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIntroItemIsTrialLive(LiveData<Boolean> introItemIsTrialLive, int fieldId) {
        // Only field id 0, a change to the whole value, marks the binding dirty; any other id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOutroItemAlphaLive(LiveData<Float> outroItemAlphaLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOutroItemFadeFloat(ObservableFloat outroItemFadeFloat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIntroItem(LicenseVm introItem) {
        this.introItem = introItem;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void setOutroItem(ScrollFadeViewModel outroItem) {
        this.outroItem = outroItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ScrollFadeViewModel outroItem = this.outroItem;
        LicenseVm introItem = this.introItem;
        boolean showAnimation = false;
        boolean alphaAboveThreshold;
        float alpha;
        float fadeAlpha;

        if ((0x3fL & dirtyFlags) != 0L) {
            // 0x3b includes introItem and isTrialLive because the animation's visibility depends
            // on both the alpha and the trial flag.
            long alphaDirtyFlags = dirtyFlags & 0x3bL;
            if (alphaDirtyFlags != 0L) {
                LiveData<Float> outroItemAlphaLive = outroItem != null ? outroItem.alphaLive : null;
                alphaAboveThreshold = true;
                // Re-registering moves observation from a previous outroItem's LiveData to the
                // current one; null leaves nothing observed.
                updateLiveDataRegistration(1, outroItemAlphaLive);
                Float alphaValue = outroItemAlphaLive != null ? outroItemAlphaLive.getValue() : null;
                if (alphaValue == null) {
                    alpha = 0.0F;
                } else {
                    alpha = alphaValue;
                }
                // Written as a negation so a missing value, 0.1 exactly or NaN all count as not
                // above the threshold. Example: 0.1 hides pageIcon, while 0.11 shows it.
                if (!(alpha > 0.1F)) {
                    alphaAboveThreshold = false;
                }
                if (alphaDirtyFlags != 0L) {
                    if (alphaAboveThreshold) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                alphaAboveThreshold = false;
                alpha = 0.0F;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                ObservableFloat outroItemFadeFloat = outroItem != null ? outroItem.fadeFloat : null;
                updateRegistration(2, outroItemFadeFloat);
                if (outroItemFadeFloat != null) {
                    fadeAlpha = outroItemFadeFloat.get();
                } else {
                    fadeAlpha = 0.0F;
                }
            } else {
                fadeAlpha = 0.0F;
            }
        } else {
            alphaAboveThreshold = false;
            fadeAlpha = 0.0F;
            alpha = 0.0F;
        }

        // The trial flag is only read once the alpha is above the threshold
        boolean isTrial;
        if ((0x80L & dirtyFlags) != 0L) {
            LiveData<Boolean> introItemIsTrialLive = introItem != null ? introItem.isTrialLive : null;
            updateLiveDataRegistration(0, introItemIsTrialLive);
            isTrial = ViewDataBinding.safeUnbox(introItemIsTrialLive != null ? introItemIsTrialLive.getValue() : null);
        } else {
            isTrial = false;
        }

        long animationDirtyFlags = 0x3bL & dirtyFlags;
        // The animation shows only when the alpha is above the threshold and the trial flag is
        // true; otherwise it stays hidden.
        if (animationDirtyFlags != 0L && alphaAboveThreshold) {
            showAnimation = isTrial;
        }
        // setAlpha needs API level 11, so on older builds only visibility changes.
        if ((0x2cL & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.onboardingContainer.setAlpha(fadeAlpha);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.floatingActionButton.setAlpha(alpha);
                this.icon.setAlpha(alpha);
                this.main.setAlpha(alpha);
            }
            // The icon is hidden outright at low alpha, not left as a nearly transparent view.
            ViewBindings.setVisible(this.icon, alphaAboveThreshold);
        }
        if (animationDirtyFlags != 0L) {
            ViewBindings.setVisible(this.floatingActionButton, showAnimation);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone is enough, since every mask in executeBindings includes
            // 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 30) {
            setIntroItem((LicenseVm) variable);
        } else if (variableId == 38) {
            setOutroItem((ScrollFadeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentMainScreenPagerBinding bind(View view) {
        return (FragmentMainScreenPagerBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_main_screen_pager);
    }
}
