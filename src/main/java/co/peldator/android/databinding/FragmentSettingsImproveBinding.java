package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.ThemeBindingBase;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import co.peldator.android.R;

/**
 * Binds the feedback options screen. The only bound value is enabled, which picks the check icon
 * drawable. Dirty bits: 0x1 is enabled and 0x2 is a full rebind.
 */
public class FragmentSettingsImproveBinding extends ThemeBindingBase {
  public static final SparseIntArray sViewIds;

  static {
    // Maps view ids to slots in the bindings array. Slots 0 and 1 (root and check icon) are found
    // by tag, not id, so mapBindings needs 16 slots, 0 to 15.
    sViewIds = new SparseIntArray();
    sViewIds.put(co.peldator.android.R.id.btnPopBack, 2);
    sViewIds.put(co.peldator.android.R.id.appCompatTextView16, 3);
    sViewIds.put(co.peldator.android.R.id.root_container, 4);
    sViewIds.put(co.peldator.android.R.id.container_feedback, 5);
    sViewIds.put(co.peldator.android.R.id.ic_give_feedback, 6);
    sViewIds.put(co.peldator.android.R.id.txt_feedback, 7);
    sViewIds.put(co.peldator.android.R.id.container_interview, 8);
    sViewIds.put(co.peldator.android.R.id.ic_interview, 9);
    sViewIds.put(co.peldator.android.R.id.txt_interview, 10);
    sViewIds.put(co.peldator.android.R.id.container_survey, 11);
    sViewIds.put(co.peldator.android.R.id.ic_survey, 12);
    sViewIds.put(co.peldator.android.R.id.txt_survey, 13);
    sViewIds.put(co.peldator.android.R.id.container_statistic, 14);
    sViewIds.put(co.peldator.android.R.id.txt_statistic, 15);
  }

  public FragmentSettingsImproveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewIds));
  }

  private FragmentSettingsImproveBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        );
    // The tag only served to locate this view in mapBindings; clearing it leaves the view's tag
    // free for other use.
    this.icon.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the all-ones start value with just the full-rebind bit, so the first
    // executeBindings still applies every expression.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setEnabled(@Nullable Boolean enabled) {
    this.mEnabled = enabled;
    synchronized(this) {
        // Only marks enabled dirty; the drawable is chosen later in executeBindings, not here.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under one lock means a setter running meanwhile either lands in this
    // snapshot or leaves its bit set for the next pass, so no change is lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean enabled = this.mEnabled;
    android.graphics.drawable.Drawable checkIconAndroidDrawableIcCheckGreenCheckIconAndroidDrawableIcCheckGrey = null;

    // Runs on an enabled change or a full rebind (0x1 | 0x2 = 0x3). safeUnbox reads a null enabled
    // as false, which gives the grey check.
    if ((dirtyFlags & 0x3L) != 0) {
        // green check when enabled, grey otherwise
        if (safeUnbox(enabled)) {
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= 0x8L;
            }
                checkIconAndroidDrawableIcCheckGreenCheckIconAndroidDrawableIcCheckGrey = AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_check_green);
        }
        else {
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= 0x4L;
            }
                checkIconAndroidDrawableIcCheckGreenCheckIconAndroidDrawableIcCheckGrey = AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_check_grey);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.icon.setImageDrawable(checkIconAndroidDrawableIcCheckGreenCheckIconAndroidDrawableIcCheckGrey);
    }
  }
  // -1 marks every binding dirty until invalidateAll() runs
  public  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentSettingsImproveBinding bind(View view) {
        return (FragmentSettingsImproveBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_settings_improve);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
