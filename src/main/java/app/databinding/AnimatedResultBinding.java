/*
 * Binds a DetailViewModel's eight LiveData values to a result screen. Four values set text: the
 * title, subtitle and caption, plus the action button's label. Four booleans set the visibility of
 * the caption, action button, content layout and button container. Each LiveData change and each
 * view-model swap sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots
 * those bits, re-registers and reads only the LiveData whose bit is set, and writes those values
 * to the matching views. The three Lottie views are only located and are never bound.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.player.ViewBindings;
import co.peldator.android.R;
import spyware.scan.DetailViewModel;
import spyware.scan.ResultInfectedFlow;
import spyware.scan.ResultOkFlow;
import spyware.scan.ResultStateFlow;
import spyware.scan.ScanInProgressFlow;
import spyware.scan.ScreenBtnTextFlow;
import spyware.scan.ScreenDescriptionFlow;
import spyware.scan.ScreenSubTitleFlow;
import spyware.scan.ScreenTitleFlow;

public class AnimatedResultBinding extends LoadingStateBinding {
    /**
     * Maps view ids that carry no binding expression to their slots in the mapBindings array, here
     * the three Lottie animations at 7, 8 and 9; slots 0 to 6 are found through the layout's
     * binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 1 to 128 belong to observed LiveData slots 0 to 7, 256 to the view
     * model and 512 to a full refresh; executeBindings reads and clears them under the object's
     * lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lottie_animation_process, 7);
        sViewsWithIds.put(R.id.lottie_animation_result_danger, 8);
        sViewsWithIds.put(R.id.lottie_animation_result_success, 9);
    }

    public AnimatedResultBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots: the root at 0, tagged views 1 to 6, then the three id-only Lottie views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private AnimatedResultBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 8 is the number of LiveData observer slots later filled by
        // updateLiveDataRegistration; each cast assumes the view type found at that array index.
        super(bindingComponent, view, 8, (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatButton) bindings[6],
                (LinearLayout) bindings[4],
                (LinearLayoutCompat) bindings[5],
                (LottieAnimationView) bindings[7],
                (LottieAnimationView) bindings[8],
                (LottieAnimationView) bindings[9],
                (ConstraintLayout) bindings[0]);
        // All bits stay set only until invalidateAll below narrows the state to the single
        // full-refresh bit 512.
        this.mDirtyFlags = -1;

        // The mapping tags are cleared once the views are found, and the root instead stores this
        // binding under R.id.dataBinding so it can be looked up from the view.
        titleText.setTag(null);
        subtitleText.setTag(null);
        captionText.setTag(null);
        actionButton.setTag(null);
        contentLayout.setTag(null);
        buttonContainer.setTag(null);
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Schedules the first pass, which runs every branch of executeBindings because bit 512 is
        // part of every mask.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 resultInfected, 1 title,
        // 2 description, 3 resultOk, 4 subtitle, 5 scanInProgress, 6 resultState, 7 buttonText.
        // Each handler marks that slot's bit and returns true so a rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelResultClean((LiveData) obj, fieldId);
            case 1:
                return onChangeViewModelTitle((LiveData) obj, fieldId);
            case 2:
                return onChangeViewModelDescription((LiveData) obj, fieldId);
            case 3:
                return onChangeViewModelResultState((LiveData) obj, fieldId);
            case 4:
                return onChangeViewModelSubtitle((LiveData) obj, fieldId);
            case 5:
                return onChangeViewModelScanInProgress((LiveData) obj, fieldId);
            case 6:
                return onChangeViewModelResultInfected((LiveData) obj, fieldId);
            case 7:
                return onChangeViewModelButtonText((LiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelResultClean(LiveData liveData, int fieldId) {
        // Only fieldId 0, the LiveData value itself, counts as a change; any other id returns
        // false and marks nothing. The same check opens every handler below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is matched only by mask 769, so only contentLayout's visibility is recomputed.
            this.mDirtyFlags = (mDirtyFlags | 1);
        }
        return true;
    }

    private boolean onChangeViewModelTitle(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = (mDirtyFlags | 2);
        }
        return true;
    }

    private boolean onChangeViewModelDescription(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = (mDirtyFlags | 4);
        }
        return true;
    }

    private boolean onChangeViewModelResultState(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 (slot 3, resultOk) is matched by mask 776, which drives the caption's
            // visibility but not its text.
            this.mDirtyFlags = (mDirtyFlags | 8);
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = (mDirtyFlags | 16);
        }
        return true;
    }

    private boolean onChangeViewModelScanInProgress(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = (mDirtyFlags | 32);
        }
        return true;
    }

    private boolean onChangeViewModelResultInfected(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 (slot 6, resultState) reaches only the action button's visibility, through
            // mask 832.
            this.mDirtyFlags = (mDirtyFlags | 64);
        }
        return true;
    }

    private boolean onChangeViewModelButtonText(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = (mDirtyFlags | 128);
        }
        return true;
    }

    @Override
    public void setViewModel(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
        // Bit 256 is part of every mask from 769 to 896, so the next pass re-registers all eight
        // slots against the new model.
        synchronized (this) {
            this.mDirtyFlags = (mDirtyFlags | 256);
        }
        // 44 is the same id that setVariable accepts for this variable.
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a change that arrives mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DetailViewModel detailViewModel = this.viewModel;
        String titleValue = null;
        String subtitleValue = null;
        String captionValue = null;
        String buttonTextValue = null;
        boolean contentVisible = false;
        boolean captionVisible = false;
        boolean buttonVisible = false;
        // These defaults stand when the model or a LiveData is null: text is set to null and every
        // visibility flag passed on is false.
        boolean containerVisible = false;

        // 1023 covers all ten bits. Each inner mask is 768 (view model plus full refresh) plus one
        // slot bit. For example, a title change sets 2: 2 & 770 is nonzero but 2 & 769 is zero, so
        // only the title is re-read.
        if ((dirtyFlags & 1023) != 0) {
            if ((dirtyFlags & 769) != 0) {
                LiveData liveData = null;
                if (detailViewModel != null) {
                    liveData = detailViewModel.resultInfected;
                }
                // With no view model this registers null, which drops the observer held in slot 0,
                // so the old model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null or unset value into false, so a LiveData without a value
                // passes false to setVisible.
                contentVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 770) != 0) {
                LiveData liveData2 = null;
                if (detailViewModel != null) {
                    liveData2 = detailViewModel.title;
                }
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    titleValue = (String) liveData2.getValue();
                }
            }
            if ((dirtyFlags & 772) != 0) {
                LiveData liveData3 = null;
                if (detailViewModel != null) {
                    liveData3 = detailViewModel.description;
                }
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    captionValue = (String) liveData3.getValue();
                }
            }
            if ((dirtyFlags & 776) != 0) {
                LiveData liveData4 = null;
                if (detailViewModel != null) {
                    liveData4 = detailViewModel.resultOk;
                }
                updateLiveDataRegistration(3, liveData4);
                captionVisible = ViewDataBinding.safeUnbox(liveData4 != null ? (Boolean) liveData4.getValue() : null);
            }
            if ((dirtyFlags & 784) != 0) {
                LiveData liveData5 = null;
                if (detailViewModel != null) {
                    liveData5 = detailViewModel.subtitle;
                }
                updateLiveDataRegistration(4, liveData5);
                if (liveData5 != null) {
                    subtitleValue = (String) liveData5.getValue();
                }
            }
            if ((dirtyFlags & 800) != 0) {
                LiveData liveData6 = null;
                if (detailViewModel != null) {
                    liveData6 = detailViewModel.scanInProgress;
                }
                updateLiveDataRegistration(5, liveData6);
                containerVisible = ViewDataBinding.safeUnbox(liveData6 != null ? (Boolean) liveData6.getValue() : null);
            }
            if ((dirtyFlags & 832) != 0) {
                LiveData liveData7 = null;
                if (detailViewModel != null) {
                    liveData7 = detailViewModel.resultState;
                }
                updateLiveDataRegistration(6, liveData7);
                buttonVisible = ViewDataBinding.safeUnbox(liveData7 != null ? (Boolean) liveData7.getValue() : null);
            }
            if ((dirtyFlags & 896) != 0) {
                LiveData liveData8 = null;
                if (detailViewModel != null) {
                    liveData8 = detailViewModel.buttonText;
                }
                updateLiveDataRegistration(7, liveData8);
                if (liveData8 != null) {
                    buttonTextValue = (String) liveData8.getValue();
                }
            }
        }
        // Each view is written only under the same mask that computed its value, so views whose
        // inputs did not change keep what they show.
        if ((dirtyFlags & 770) != 0) {
            TextViewBindingAdapter.setText(titleText, titleValue);
        }
        if ((dirtyFlags & 784) != 0) {
            TextViewBindingAdapter.setText(subtitleText, subtitleValue);
        }
        if ((dirtyFlags & 772) != 0) {
            TextViewBindingAdapter.setText(captionText, captionValue);
        }
        // captionText takes its text from description (mask 772) and its visibility from resultOk
        // (mask 776); either can update without the other.
        if ((dirtyFlags & 776) != 0) {
            ViewBindings.setVisible(captionText, captionVisible);
        }
        // actionButton likewise splits its text (buttonText, 896) from its visibility
        // (resultState, 832).
        if ((dirtyFlags & 896) != 0) {
            TextViewBindingAdapter.setText(actionButton, buttonTextValue);
        }
        if ((dirtyFlags & 832) != 0) {
            ViewBindings.setVisible(actionButton, buttonVisible);
        }
        if ((dirtyFlags & 769) != 0) {
            ViewBindings.setVisible(contentLayout, contentVisible);
        }
        // scanInProgress alone decides buttonContainer's visibility.
        if ((dirtyFlags & 800) != 0) {
            ViewBindings.setVisible(buttonContainer, containerVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a change was flagged but executeBindings has not consumed it yet.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 512 on its own is enough because every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 44 is handled; any other id returns false to tell the caller nothing was set.
        if (variableId == 44) {
            setViewModel((DetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
