package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.DetailsBindingBase;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import co.peldator.android.R;

import antivirus.details.ItemButtonTextMapper;
import antivirus.details.ItemDateFormatter;
import antivirus.details.ItemDateLabelMapper;
import antivirus.details.ItemIconMapper;
import antivirus.details.ItemNameMapper;
import antivirus.details.ItemTitleMapper;
import antivirus.details.ItemWhatToDoMapper;
import antivirus.details.ItemWhyRiskyMapper;
import antivirus.details.VirusDetailsVM;

import app.player.ViewBindings;

/**
 * Binds the details screen to a VirusDetailsVM. Dirty bits: 0x1 to 0x80 for the eight mapped
 * LiveData (local fields 0 to 7), 0x100 selectedItem, 0x200 checkedFirst, 0x400 checkedSecond,
 * 0x800 full rebind.
 */
public class FragmentVirusDetailsBinding extends DetailsBindingBase {
  public static final SparseIntArray sViewIds;

  static {
    // Slots 0 to 8 are views found by tag; these ids fill slots 9 to 19, hence 20 slots in
    // mapBindings.
    sViewIds = new SparseIntArray();
    sViewIds.put(co.peldator.android.R.id.btnPopBack, 9);
    sViewIds.put(co.peldator.android.R.id.btn_more, 10);
    sViewIds.put(co.peldator.android.R.id.container_scroll, 11);
    sViewIds.put(co.peldator.android.R.id.textView5, 12);
    sViewIds.put(co.peldator.android.R.id.container_breach_cred, 13);
    sViewIds.put(co.peldator.android.R.id.textView8, 14);
    sViewIds.put(co.peldator.android.R.id.img_folder, 15);
    sViewIds.put(co.peldator.android.R.id.switch_what_to_do, 16);
    sViewIds.put(co.peldator.android.R.id.divider, 17);
    sViewIds.put(co.peldator.android.R.id.switch_what_happened, 18);
    sViewIds.put(co.peldator.android.R.id.btn_ignore, 19);
  }

  public FragmentVirusDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewIds));
  }

  private FragmentVirusDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 8 is the number of local fields, one per LiveData registered in executeBindings (indices
    // 0 to 7); it must stay in step with those registrations.
    super(bindingComponent, root, 8
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[19]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        , (android.view.View) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[18]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    this.actionButton.setTag(null);
    this.badgeView.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.thirdLabel.setTag(null);
    this.titleView.setTag(null);
    this.fourthLabel.setTag(null);
    this.subtitleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x800 is part of every mask in executeBindings, so this single bit reruns all
        // expressions.
        mDirtyFlags = 0x800L;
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

  // each local field is one LiveData registered in executeBindings(); a change marks its dirty bit
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // fieldId 0 is the whole-value change a LiveData reports; any other id is ignored and no
        // rebind follows.
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1:
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      case 2:
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      case 3:
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
      case 4:
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
      case 5:
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x20L;
          }
          return true;
        }
        return false;
      case 6:
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x40L;
          }
          return true;
        }
        return false;
      case 7:
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x80L;
          }
          return true;
        }
        return false;
      default:
        return false;
    }
  }

  /**
   * checkedSecond drives only the visibility of txtWhyRisky, through bit 0x400.
   */
  @Override
  public void setCheckedSecond(@Nullable Boolean checkedSecond) {
    this.mCheckedSecond = checkedSecond;
    synchronized(this) {
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  /**
   * checkedFirst drives only the visibility of txtWhatToDo, through bit 0x200.
   */
  @Override
  public void setCheckedFirst(@Nullable Boolean checkedFirst) {
    this.mCheckedFirst = checkedFirst;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }
  /**
   * A new item rebuilds all eight mapped LiveData, because 0x100 sits in each of their masks.
   */
  @Override
  public void setSelectedItem(@Nullable VirusDetailsVM selectedItem) {
    this.mSelectedItem = selectedItem;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    VirusDetailsVM selectedItem = this.mSelectedItem;
    Boolean checkedFirst = this.mCheckedFirst;
    Boolean checkedSecond = this.mCheckedSecond;
    String name = null;
    String dateLabel = null;
    String whyRisky = null;
    String title = null;
    Drawable icon = null;
    String buttonText = null;
    String date = null;
    String whatToDo = null;
    int checkedFirstBooleanFalse = 0;
    int checkedSecondBooleanFalse = 0;

    if ((dirtyFlags & 0x9ffL) != 0) {
        // Mask 0x901 = full rebind 0x800 | item 0x100 | name LiveData 0x1. The other seven blocks
        // follow the same pattern with their own bit.
        if ((dirtyFlags & 0x901L) != 0) {
            LiveData nameData = null;
            if (selectedItem != null) {
                // Each pass with a changed item creates a new mapped LiveData from currentItem;
                // the registration below moves the observer to it.
                nameData = Transformations.map(selectedItem.currentItem, new ItemNameMapper<>()::apply);
            }
            // With a null item this registers null, dropping the observer on the previous LiveData
            // so name binds as null.
            updateLiveDataRegistration(0, nameData);
            if (nameData != null) {
                // This read can be null until the registered observer makes the map active; the
                // value then arrives through onFieldChange, which sets 0x1 and rebinds.
                name = (String) nameData.getValue();
            }
        }
        if ((dirtyFlags & 0x902L) != 0) {
            LiveData dateLabelData = null;
            if (selectedItem != null) {
                dateLabelData = Transformations.map(selectedItem.currentItem, new ItemDateLabelMapper<>(selectedItem)::apply);
            }
            updateLiveDataRegistration(1, dateLabelData);
            if (dateLabelData != null) {
                dateLabel = (String) dateLabelData.getValue();
            }
        }
        if ((dirtyFlags & 0x904L) != 0) {
            LiveData whyRiskyData = null;
            if (selectedItem != null) {
                whyRiskyData = Transformations.map(selectedItem.currentItem, new ItemWhyRiskyMapper<>(selectedItem)::apply);
            }
            updateLiveDataRegistration(2, whyRiskyData);
            if (whyRiskyData != null) {
                whyRisky = (String) whyRiskyData.getValue();
            }
        }
        if ((dirtyFlags & 0x908L) != 0) {
            LiveData titleData = null;
            if (selectedItem != null) {
                titleData = Transformations.map(selectedItem.currentItem, new ItemTitleMapper<>(selectedItem)::apply);
            }
            updateLiveDataRegistration(3, titleData);
            if (titleData != null) {
                title = (String) titleData.getValue();
            }
        }
        if ((dirtyFlags & 0x910L) != 0) {
            LiveData iconData = null;
            if (selectedItem != null) {
                iconData = Transformations.map(selectedItem.currentItem, new ItemIconMapper<>(selectedItem)::apply);
            }
            updateLiveDataRegistration(4, iconData);
            if (iconData != null) {
                icon = (Drawable) iconData.getValue();
            }
        }
        if ((dirtyFlags & 0x920L) != 0) {
            LiveData buttonTextData = null;
            if (selectedItem != null) {
                buttonTextData = Transformations.map(selectedItem.currentItem, new ItemButtonTextMapper<>(selectedItem)::apply);
            }
            updateLiveDataRegistration(5, buttonTextData);
            if (buttonTextData != null) {
                buttonText = (String) buttonTextData.getValue();
            }
        }
        if ((dirtyFlags & 0x940L) != 0) {
            LiveData dateData = null;
            if (selectedItem != null) {
                dateData = Transformations.map(selectedItem.currentItem, new ItemDateFormatter<>()::apply);
            }
            updateLiveDataRegistration(6, dateData);
            if (dateData != null) {
                date = (String) dateData.getValue();
            }
        }
        if ((dirtyFlags & 0x980L) != 0) {
            LiveData whatToDoData = null;
            if (selectedItem != null) {
                whatToDoData = Transformations.map(selectedItem.currentItem, new ItemWhatToDoMapper<>(selectedItem)::apply);
            }
            updateLiveDataRegistration(7, whatToDoData);
            if (whatToDoData != null) {
                whatToDo = (String) whatToDoData.getValue();
            }
        }
    }
    // 0xa00 = full rebind 0x800 | checkedFirst 0x200. A null checkedFirst unboxes to false, so the
    // text is GONE.
    if ((dirtyFlags & 0xa00L) != 0) {
        boolean firstChecked = safeUnbox(checkedFirst);
        if((dirtyFlags & 0xa00L) != 0) {
            dirtyFlags |= firstChecked ? 0x8000L : 0x4000L;
        }
        checkedFirstBooleanFalse = firstChecked ? View.VISIBLE : View.GONE;
    }
    // 0xc00 = full rebind 0x800 | checkedSecond 0x400. A null checkedSecond also gives GONE.
    if ((dirtyFlags & 0xc00L) != 0) {
        boolean secondChecked = safeUnbox(checkedSecond);
        if((dirtyFlags & 0xc00L) != 0) {
            dirtyFlags |= secondChecked ? 0x2000L : 0x1000L;
        }
        checkedSecondBooleanFalse = secondChecked ? View.VISIBLE : View.GONE;
    }

    // Text and visibility use separate masks, so toggling a switch leaves the text alone and a new
    // item leaves the visibility alone.
    if ((dirtyFlags & 0x980L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, whatToDo);
    }
    if ((dirtyFlags & 0xa00L) != 0) {
        this.firstLabel.setVisibility(checkedFirstBooleanFalse);
    }
    if ((dirtyFlags & 0x904L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, whyRisky);
    }
    if ((dirtyFlags & 0xc00L) != 0) {
        this.secondLabel.setVisibility(checkedSecondBooleanFalse);
    }
    if ((dirtyFlags & 0x920L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonText);
    }
    // The drawable comes from the icon mapper and stays null when no item is set.
    if ((dirtyFlags & 0x910L) != 0) {
        ViewBindings.setImage(this.badgeView, icon);
    }
    if ((dirtyFlags & 0x908L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLabel, title);
    }
    if ((dirtyFlags & 0x902L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dateLabel);
    }
    if ((dirtyFlags & 0x901L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthLabel, name);
    }
    if ((dirtyFlags & 0x940L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, date);
    }
  }
  // -1 marks every binding dirty until invalidateAll() runs
  public  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentVirusDetailsBinding bind(View view) {
        return (FragmentVirusDetailsBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_virus_details);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
