/*
 * Binds a FeatureStats object to an icon, a header and up to three label/value rows, updating only
 * views whose inputs changed. setFeatureStats, invalidateAll and onFieldChange set bits in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock and runs only the stages
 * their masks select. The item array feeds every row, while the second and third rows also depend
 * on mapped Boolean LiveData built from it.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;

import stats.PersonalStatsViewModel;
import transforms.SecondRowVisible;
import transforms.ThirdRowVisible;
import app.player.ViewBindings;

public class ProfileSummaryBinding extends PlanDetailsBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    // Dirty bits: 1, 2, 4 for the observed LiveData fields 0, 1, 2; 8 for the featureStats variable.
    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(co.peldator.android.R.id.barrier, 9);
    }

    public ProfileSummaryBinding(DataBindingComponent component, View view) {
        // mapBindings fills a 10-slot array with the tagged views and the barrier found through
        // VIEW_ID_MAP; slot 0 is the root ConstraintLayout.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, VIEW_ID_MAP));
    }

    private ProfileSummaryBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The 3 is the number of observed LiveData fields, matching local ids 0, 1 and 2 in
        // onFieldChange; views go to the superclass in its argument order, not slot order.
        super(component, view, 3, (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[5],
                (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[8],
                (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[3],
                (Barrier) objArr[9]);
        icon.setTag(null);
        thirdValueText.setTag(null);
        firstLabelText.setTag(null);
        secondLabelText.setTag(null);
        thirdLabelText.setTag(null);
        title.setTag(null);
        secondValueText.setTag(null);
        firstValueText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding id, where the library's
        // getBinding looks for an existing binding.
        view.setTag(co.peldator.android.R.id.dataBinding, this);
        // Sets the full-invalidate bit so the first pass fills every view; before this the flags
        // are -1 and every bit reads dirty.
        invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) marks a bit, and returning true asks the library to
     * schedule a rebind. Example: slot 1 changing with BR._all sets bit 2 and returns true; any
     * other fieldId returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData liveData = (LiveData) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData liveData = (LiveData) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Stores the value in the superclass planDetails field, marks bit 8, notifies under id 16 (the
     * id setVariable accepts) and schedules a rebind.
     */
    @Override
    public void setFeatureStats(PersonalStatsViewModel.FeatureStats featureStats) {
        this.planDetails = featureStats;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit for
        // the next pass. Bits above 0x10 are added only to the local copy and record which way
        // each visibility check went.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PersonalStatsViewModel.FeatureStats featureStats = this.planDetails;
        Integer imageRes;
        String header;
        boolean thirdVisible;
        LiveData entries;
        PersonalStatsViewModel.FeatureStatItem[] entryArray;
        String firstLabel;
        String firstValue;
        boolean firstEnabled;
        boolean secondVisible;
        // 0x1f covers all five stored bits; the else branch leaves every first-stage value null or
        // false.
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x18L) != 0L && featureStats != null) {
                imageRes = featureStats.getImg();
                header = featureStats.getHeader();
            } else {
                imageRes = null;
                header = null;
            }
            // 0x1b selects bits 1, 2, 8 and 16: the mapped third-row LiveData, the item array, the
            // stats object and a full invalidate.
            long thirdVisibleDirty = dirtyFlags & 0x1bL;
            if (thirdVisibleDirty != 0L) {
                LiveData visibleData;
                if (featureStats != null) {
                    visibleData = androidx.lifecycle.Transformations.map(featureStats.getFeatureItems(), ThirdRowVisible.INSTANCE);
                } else {
                    visibleData = null;
                }
                // Registering a new ThirdRowVisible mapping as field 0 replaces the previous one,
                // so its later changes arrive in onFieldChange as bit 1.
                updateLiveDataRegistration(0, visibleData);
                // safeUnbox turns a null value, or a null stats object, into false, which hides
                // the row.
                thirdVisible = ViewDataBinding.safeUnbox(visibleData != null ? (Boolean) visibleData.getValue() : null);
                if (thirdVisibleDirty != 0L) {
                    if (thirdVisible) {
                        // Visible: 0x100, 0x400 and 0x1000 ask for entry 2's label, enabled state
                        // and value further down.
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x1000L;
                    } else {
                        // Hidden: these companion bits are set instead, and entry 2 is read only
                        // under the visible bits, so its data is skipped.
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x800L;
                    }
                }
            } else {
                thirdVisible = false;
            }
            // 0x1a (bits 2, 8, 16) rereads the item array as field 1; the first row has no
            // visibility check.
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (featureStats != null) {
                    entries = featureStats.getFeatureItems();
                } else {
                    entries = null;
                }
                updateLiveDataRegistration(1, entries);
                if (entries != null) {
                    entryArray = (PersonalStatsViewModel.FeatureStatItem[]) entries.getValue();
                } else {
                    entryArray = null;
                }
                PersonalStatsViewModel.FeatureStatItem entry;
                if (entryArray != null) {
                    // getFromArray returns null for an index past the end, so an empty array gives
                    // a null entry instead of an exception.
                    entry = ViewDataBinding.getFromArray(entryArray, 0);
                } else {
                    entry = null;
                }
                String value;
                if (entry != null) {
                    value = entry.getData();
                    firstEnabled = entry.hasNonZeroValue();
                    firstLabel = entry.getTitle();
                } else {
                    value = null;
                    firstLabel = null;
                    firstEnabled = false;
                }
                firstValue = String.valueOf(value);
            } else {
                firstValue = null;
                entryArray = null;
                firstLabel = null;
                entries = null;
                firstEnabled = false;
            }
            // 0x1e selects bits 2, 4, 8 and 16; this check mirrors the third row's, using
            // SecondRowVisible and field 2.
            long secondVisibleDirty = dirtyFlags & 0x1eL;
            if (secondVisibleDirty != 0L) {
                LiveData visibleData;
                if (featureStats != null) {
                    visibleData = androidx.lifecycle.Transformations.map(featureStats.getFeatureItems(), SecondRowVisible.INSTANCE);
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(2, visibleData);
                secondVisible = ViewDataBinding.safeUnbox(visibleData != null ? (Boolean) visibleData.getValue() : null);
                if (secondVisibleDirty != 0L) {
                    if (secondVisible) {
                        // Visible: 0x40, 0x4000 and 0x10000 ask for entry 1's value, label and
                        // enabled state.
                        dirtyFlags = dirtyFlags | 0x40L | 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20L | 0x2000L | 0x8000L;
                    }
                }
            } else {
                secondVisible = false;
            }
        } else {
            imageRes = null;
            firstValue = null;
            entryArray = null;
            firstLabel = null;
            entries = null;
            header = null;
            thirdVisible = false;
            secondVisible = false;
            firstEnabled = false;
        }
        boolean secondEnabled;
        String secondValue;
        boolean thirdEnabled;
        String thirdLabel;
        String thirdValue;
        String secondLabel;
        // 0x15540 is the union of the six visible-row bits, so entries 1 and 2 are read only when
        // some row is visible.
        if ((dirtyFlags & 0x15540L) != 0L) {
            if (featureStats != null) {
                entries = featureStats.getFeatureItems();
            }
            // Needed when 0x1a was clear. Example: if only field 2 changed (dirty 4), entries is
            // still null here; registering the same LiveData again keeps its observer.
            updateLiveDataRegistration(1, entries);
            if (entries != null) {
                entryArray = (PersonalStatsViewModel.FeatureStatItem[]) entries.getValue();
            }
            // 0x14040 holds the second row's bits; value, label and enabled state are each
            // computed only when their own bit is set.
            if ((dirtyFlags & 0x14040L) != 0L) {
                PersonalStatsViewModel.FeatureStatItem entry;
                if (entryArray != null) {
                    entry = ViewDataBinding.getFromArray(entryArray, 1);
                } else {
                    entry = null;
                }
                secondEnabled = (dirtyFlags & 0x10000L) != 0L && entry != null ? entry.hasNonZeroValue() : false;
                secondValue = (dirtyFlags & 0x40L) != 0L ? String.valueOf(entry != null ? entry.getData() : null) : null;
                secondLabel = (dirtyFlags & 0x4000L) != 0L && entry != null ? entry.getTitle() : null;
            } else {
                secondLabel = null;
                secondValue = null;
                secondEnabled = false;
            }
            if ((dirtyFlags & 0x1500L) != 0L) {
                PersonalStatsViewModel.FeatureStatItem entry;
                if (entryArray != null) {
                    entry = ViewDataBinding.getFromArray(entryArray, 2);
                } else {
                    entry = null;
                }
                thirdEnabled = (dirtyFlags & 0x400L) != 0L && entry != null ? entry.hasNonZeroValue() : false;
                thirdLabel = (dirtyFlags & 0x100L) != 0L && entry != null ? entry.getTitle() : null;
                if ((dirtyFlags & 0x1000L) != 0L) {
                    thirdValue = String.valueOf(entry != null ? entry.getData() : null);
                } else {
                    thirdValue = null;
                }
            } else {
                thirdValue = null;
                thirdLabel = null;
                thirdEnabled = false;
            }
        } else {
            secondLabel = null;
            thirdValue = null;
            thirdLabel = null;
            secondValue = null;
            thirdEnabled = false;
            secondEnabled = false;
        }
        // Reuses mask 0x1e. A hidden second row shows the general_empty_string resource for label
        // and value, with a disabled value view, whatever entry 1 holds.
        long secondRowDirty = dirtyFlags & 0x1eL;
        if (secondRowDirty != 0L) {
            if (!secondVisible) {
                secondValue = secondValueText.getResources().getString(co.peldator.android.R.string.general_empty_string);
            }
            if (!secondVisible) {
                secondLabel = secondLabelText.getResources().getString(co.peldator.android.R.string.general_empty_string);
            }
            if (!secondVisible) {
                secondEnabled = false;
            }
        } else {
            secondLabel = null;
            secondValue = null;
            secondEnabled = false;
        }
        long thirdRowDirty = dirtyFlags & 0x1bL;
        String thirdValueShown;
        boolean thirdValueEnabled;
        String thirdLabelShown;
        if (thirdRowDirty != 0L) {
            thirdLabelShown = !thirdVisible
                    ? thirdLabelText.getResources().getString(co.peldator.android.R.string.general_empty_string)
                    : thirdLabel;
            thirdValueEnabled = thirdVisible ? thirdEnabled : false;
            thirdValueShown = thirdVisible
                    ? thirdValue
                    : thirdValueText.getResources().getString(co.peldator.android.R.string.general_empty_string);
        } else {
            thirdValueShown = null;
            thirdLabelShown = null;
            thirdValueEnabled = false;
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            ViewBindings.setImageRes(icon, imageRes);
            TextViewBindingAdapter.setText(title, header);
        }
        if (thirdRowDirty != 0L) {
            TextViewBindingAdapter.setText(thirdValueText, thirdValueShown);
            thirdValueText.setEnabled(thirdValueEnabled);
            TextViewBindingAdapter.setText(thirdLabelText, thirdLabelShown);
        }
        // Third-row visibility is applied only for bits 1, 8 or 16, so a pass set off by bit 2
        // alone updates the row's text without calling setVisible.
        if ((0x19L & dirtyFlags) != 0L) {
            ViewBindings.setVisible(thirdValueText, thirdVisible);
            ViewBindings.setVisible(thirdLabelText, thirdVisible);
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(firstLabelText, firstLabel);
            TextViewBindingAdapter.setText(firstValueText, firstValue);
            firstValueText.setEnabled(firstEnabled);
        }
        if (secondRowDirty != 0L) {
            TextViewBindingAdapter.setText(secondLabelText, secondLabel);
            TextViewBindingAdapter.setText(secondValueText, secondValue);
            secondValueText.setEnabled(secondEnabled);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindings.setVisible(secondLabelText, secondVisible);
            ViewBindings.setVisible(secondValueText, secondVisible);
        }
    }

    /**
     * True while any bit is set, including the invalidate bit the constructor leaves until the
     * first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone matches every stage mask, so the next pass
            // recomputes everything.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 16; a value of another type fails the cast, null passes through, and
        // other ids return false.
        if (variableId == 16) {
            setFeatureStats((PersonalStatsViewModel.FeatureStats) variable);
        } else {
            return false;
        }
        return true;
    }
}
