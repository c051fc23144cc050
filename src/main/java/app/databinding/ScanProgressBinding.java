/*
 * Binds a scanning screen to an InstaScanningVm: the title and subtitle LiveData fill two text
 * views, and the ScanState held in the state flow decides which success, failure and progress
 * views are visible. Each observed source and the view-model variable owns one bit in dirtyFlags.
 * onFieldChange and setScanState set those bits and request a rebind. executeBindings then
 * snapshots and clears the bits and writes only the views whose source bits were set.
 * invalidateAll sets a bit that every mask includes, so the first pass after construction binds
 * everything.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.inst.scanning.InstaScanningVm;
import app.player.ViewBindings;
import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.MutableStateFlow;

public class ScanProgressBinding extends ScanningBinding2 {
    /**
     * Maps view ids that carry no binding tag to their slot in the mapped-view array; here the
     * barrier goes to slot 10, the last of the 11 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 1 is the title LiveData, 2 the state flow, 4 the subtitle LiveData, 8 the scanState
     * variable and 16 full invalidation. A mask such as 0x19 (1|8|16) means the title must be
     * rebound when its LiveData changed, the view model was replaced, or everything was
     * invalidated.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.bottom_barrier, 10);
    }

    public ScanProgressBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings walks the inflated hierarchy and returns 11 views indexed by binding slot,
        // which the private constructor unpacks and casts.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 11, null, viewIds));
    }

    private ScanProgressBinding(DataBindingComponent dataBindingComponent, View root, Object[] objs) {
        // Passes 3 as the count of observed local fields, matching the three cases of
        // onFieldChange; slot 0 is the root ConstraintLayout.
        super(dataBindingComponent, root, 3, (AppCompatTextView) objs[4], (AppCompatTextView) objs[5], (Barrier) objs[10], (AppCompatButton) objs[7], (AppCompatButton) objs[8], (AppCompatButton) objs[9], (LinearLayoutCompat) objs[6], (LottieAnimationView) objs[1], (ImageView) objs[2], (ImageView) objs[3], (ConstraintLayout) objs[0]);
        // Marks everything dirty; invalidateAll below then narrows this to bit 16, which every
        // mask in executeBindings includes.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views, so they are not
        // matched again.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.successIcon.setTag(null);
        this.failIcon.setTag(null);
        this.failLabel.setTag(null);
        this.progressView.setTag(null);
        this.progressLottie.setTag(null);
        this.failButton.setTag(null);
        this.successButton.setTag(null);
        this.rootLayout.setTag(null);
        // Lets the data binding library find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Called when an observed source reports a change. The index is the slot registered in
     * executeBindings, and only property id 0 (a change of the whole object) marks the binding
     * dirty. Any other id returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int i) {
        boolean changed = false;
        switch (index) {
            case 0: {
                LiveData titleLive = (LiveData) localFieldObject;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                MutableStateFlow state = (MutableStateFlow) localFieldObject;
                if (i == 0) {
                    synchronized (this) {
                        // Bit 2 is only in the 0x1a and 0x1f masks, so a state change recomputes
                        // the visibilities and leaves the texts alone.
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                LiveData subtitleLive = (LiveData) localFieldObject;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    /**
     * Replacing the view model sets bit 8, which every mask includes, so the title, subtitle and
     * visibilities are all rebound and each source is re-registered against the new model.
     */
    @Override
    public void setScanState(InstaScanningVm viewModel) {
        this.scanState = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        // 45 is the same variable id that setVariable accepts.
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        // Snapshots and clears the flags under the lock, so a change arriving during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InstaScanningVm instaScanningVm = this.scanState;
        boolean isFail = false;
        String titleText;
        boolean isSuccess;
        String subtitleText;
        boolean inProgress;
        // 0x1f covers every source bit; when none is set, all values fall back to null or false.
        if ((0x1fL & j) != 0L) {
            if ((j & 0x19L) != 0L) {
                LiveData<String> titleLive;
                if (instaScanningVm != null) {
                    titleLive = instaScanningVm.title;
                } else {
                    titleLive = null;
                }
                // Points observer slot 0 at the current model's title LiveData, or detaches it on
                // a null model, so later changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, titleLive);
                if (titleLive != null) {
                    titleText = titleLive.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((j & 0x1aL) != 0L) {
                MutableStateFlow<InstaScanningVm.ScanState> loginStateLiveData;
                if (instaScanningVm != null) {
                    loginStateLiveData = instaScanningVm.state;
                } else {
                    loginStateLiveData = null;
                }
                // Does the same for slot 1 with the state flow; a null model or null state leaves
                // all three flags false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loginStateLiveData);
                InstaScanningVm.ScanState scanState;
                if (loginStateLiveData != null) {
                    scanState = (InstaScanningVm.ScanState) loginStateLiveData.getValue();
                } else {
                    scanState = null;
                }
                // Example: a ScanState whose isFail() is true and whose other checks are false
                // passes true for the fail icon, label and button, and false for the success and
                // progress views.
                if (scanState != null) {
                    inProgress = scanState.inProgress();
                    isFail = scanState.isFail();
                    isSuccess = scanState.isSuccess();
                } else {
                    inProgress = false;
                    isSuccess = false;
                }
            } else {
                inProgress = false;
                isSuccess = false;
            }
            if ((j & 0x1cL) != 0L) {
                LiveData<String> subtitleLive;
                if (instaScanningVm != null) {
                    subtitleLive = instaScanningVm.subtitle;
                } else {
                    subtitleLive = null;
                }
                updateLiveDataRegistration(2, subtitleLive);
                if (subtitleLive != null) {
                    subtitleText = subtitleLive.getValue();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
        } else {
            inProgress = false;
            isSuccess = false;
            titleText = null;
            subtitleText = null;
        }
        // Each view is written only when a bit of its mask is set, so a title-only change (bit 1)
        // leaves the subtitle and visibilities untouched.
        if ((0x19L & j) != 0L) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((0x1cL & j) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
        if ((j & 0x1aL) != 0L) {
            ViewBindings.setVisible(this.successIcon, isSuccess);
            ViewBindings.setVisible(this.failIcon, isFail);
            ViewBindings.setVisible(this.failLabel, isFail);
            ViewBindings.setVisible(this.progressView, inProgress);
            ViewBindings.setVisible(this.progressLottie, inProgress);
            ViewBindings.setVisible(this.failButton, isFail);
            ViewBindings.setVisible(this.successButton, isSuccess);
        }
    }

    /**
     * Reports true while any dirty bit is waiting for executeBindings.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Only id 45 belongs to this layout; returning false tells the caller the variable was not
     * consumed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 45) {
            setScanState((InstaScanningVm) variable);
        } else {
            return false;
        }
        return true;
    }
}
