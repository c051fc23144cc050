package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.FilterPanelBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.breach.ui.UILeakedItem;
import app.player.ViewBindings;

public class FragmentIdtgHistoryLeakDetailsBinding extends FilterPanelBinding {
  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(co.peldator.android.R.id.btnPopBack, 14);
    idToIndex.put(co.peldator.android.R.id.container_scroll, 15);
    idToIndex.put(co.peldator.android.R.id.textView5, 16);
    idToIndex.put(co.peldator.android.R.id.container_timeline, 17);
    idToIndex.put(co.peldator.android.R.id.switch_cred, 18);
    idToIndex.put(co.peldator.android.R.id.divider, 19);
    idToIndex.put(co.peldator.android.R.id.switch_details, 20);
    idToIndex.put(co.peldator.android.R.id.divider_1, 21);
  }

  /**
   * Bit layout: 0x1 firstFlag, 0x2 model, 0x4 and 0x20 the two text setters, 0x8 enabledFlag, 0x10
   * secondFlag, 0x40 full rebind. The -1 start keeps every bit set until w() in the constructor
   * narrows it to 0x40.
   */
  public long dirtyFlags = -1L;
  // The base holds these views under its own names
  private final AppCompatTextView titleView = headerText;
  private final ConstraintLayout rootLayout = containerMain;
  private final LinearLayout panelLayout = toastContainer;
  private final AppCompatImageView closeIcon = ivClose;
  private final RecyclerView itemList = ivEmail;
  private final AppCompatImageView searchIcon = ivPassword;
  private final AppCompatTextView recyclerList = subItem;
  private final AppCompatTextView labelOne = detailsText;
  private final AppCompatTextView labelTwo = descriptionText;
  private final AppCompatTextView labelThree = captionText;
  private final AppCompatTextView labelFour = hintText;
  private final AppCompatTextView labelFive = footerText;
  private final AppCompatTextView labelSix = reactivationMessageTextview;

  public FragmentIdtgHistoryLeakDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // The slot count 22 must exceed the highest index used in idToIndex and the constructor (21).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, idToIndex));
  }

  @SuppressWarnings("this-escape")
  private FragmentIdtgHistoryLeakDetailsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Arguments are positional. Each bindings index must match the view the superclass expects in
    // that position.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[12], (ImageView) bindings[14], (ConstraintLayout) bindings[3], (LinearLayout) bindings[11], (NestedScrollView) bindings[15], (RecyclerView) bindings[17], (View) bindings[19], (View) bindings[21], (AppCompatImageView) bindings[1], (RecyclerView) bindings[13], (AppCompatImageView) bindings[7], (MaterialCheckBox) bindings[18], (MaterialCheckBox) bindings[20], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9]);
    this.titleView.setTag(null);
    this.rootLayout.setTag(null);
    this.panelLayout.setTag(null);
    this.closeIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.itemList.setTag(null);
    this.searchIcon.setTag(null);
    this.recyclerList.setTag(null);
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    this.labelThree.setTag(null);
    this.labelFour.setTag(null);
    this.labelFive.setTag(null);
    this.labelSix.setTag(null);
    // Stores this binding on the root view so the binding can later be looked up from that view.
    root.setTag(co.peldator.android.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setFirstFlag(@Nullable final Boolean firstFlag) {
    // The value is stored before the bit is raised under the lock. The pass in k() that clears
    // this bit therefore reads this value or a newer one.
    this.firstFlag = firstFlag;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    requestRebind();
  }

  @Override
  public void setSecondFlag(@Nullable final Boolean secondFlag) {
    this.secondFlag = secondFlag;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(49);
    requestRebind();
  }

  @Override
  public void setEnabledFlag(@Nullable final Boolean enabledFlag) {
    this.enabledFlag = enabledFlag;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(51);
    requestRebind();
  }

  @Override
  public void setTitleText(@Nullable final String titleText) {
    this.subtitleText = titleText;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(58);
    requestRebind();
  }

  @Override
  public void setSubtitleText(@Nullable final String subtitleText) {
    this.titleText = subtitleText;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(59);
    requestRebind();
  }

  @Override
  public void setModel(@Nullable final UILeakedItem model) {
    this.model = model;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(61);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Flags are snapshotted and cleared atomically. A setter that runs after this leaves its bit
    // set for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final Boolean firstFlag = this.firstFlag;
    final UILeakedItem model = this.model;
    final String subtitleText = this.subtitleText;
    final Boolean enabledFlag = this.enabledFlag;
    final Boolean secondFlag = this.secondFlag;
    final String titleText = this.titleText;
    // Bits above 0x40 are only set here; they decide which model values are read further down.
    final long firstFlagDirty = dirtyFlags & 0x41L;
    int rootLayoutVisibility;
    // Every mask in this method includes 0x40, so the full-rebind bit alone reaches every branch.
    // Visibility 8 is GONE and 0 is VISIBLE.
    if (firstFlagDirty != 0L) {
      final boolean showRootLayout = safeUnbox(firstFlag);
      if (firstFlagDirty != 0L) {
        dirtyFlags |= showRootLayout ? 0x10000L : 0x8000L;
      }
      if (!showRootLayout) {
        rootLayoutVisibility = 8;
      } else {
        rootLayoutVisibility = 0;
      }
    } else {
      rootLayoutVisibility = 0;
    }
    final long modelDirty = dirtyFlags & 0x42L;
    boolean modelIsVerified;
    String modelDate;
    boolean modelIsGrouped;
    boolean showEmail;
    String modelEmail;
    String modelDomain;
    String modelDetail;
    int searchIconVisibility;
    int itemListVisibility;
    boolean showDate;
    boolean showDetail;
    if (modelDirty != 0L) {
      // A null model clears all texts and makes both booleans false. That hides the search icon,
      // the item list and the conditional labels.
      if (model != null) {
        modelEmail = model.getEmail();
        modelIsVerified = model.isVerified();
        modelDomain = model.getDomain();
        modelDate = model.formatDate(getRoot().getContext());
        modelIsGrouped = model.isGrouped();
        modelDetail = model.getFormattedDetail();
      } else {
        modelIsGrouped = false;
        modelIsVerified = false;
        modelDate = null;
        modelEmail = null;
        modelDomain = null;
        modelDetail = null;
      }
      if (modelDirty != 0L) {
        // These bits gate the lazy reads below. When the model is not verified, 0x800 allows
        // getDataClassesText. When grouped, 0x100 builds the count string. When not grouped, 0x80
        // allows getTitle.
        if (modelIsVerified) {
          dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
        } else {
          dirtyFlags = dirtyFlags | 0x200L | 0x800L;
        }
      }
      // This tests the same bits as modelDirty, since the lines above only added bits outside
      // 0x42.
      if ((dirtyFlags & 0x42L) != 0L) {
        if (modelIsGrouped) {
          dirtyFlags = dirtyFlags | 0x100L | 0x4000L;
        } else {
          dirtyFlags = dirtyFlags | 0x80L | 0x2000L;
        }
      }
      // Null and empty both count as absent. An email of "" gives length 0, so showEmail is false.
      final int emailLength = modelEmail != null ? modelEmail.length() : 0;
      searchIconVisibility = modelIsVerified ? 0 : 8;
      itemListVisibility = modelIsGrouped ? 0 : 8;
      final int dateLength = modelDate != null ? modelDate.length() : 0;
      final int detailLength = modelDetail != null ? modelDetail.length() : 0;
      showEmail = emailLength > 0;
      showDate = dateLength > 0;
      showDetail = detailLength > 0;
    } else {
      // These defaults are never applied, because every view write that uses them is guarded by
      // the same 0x42 mask.
      modelIsGrouped = false;
      showEmail = false;
      modelIsVerified = false;
      searchIconVisibility = 0;
      itemListVisibility = 0;
      showDate = false;
      showDetail = false;
      modelDate = null;
      modelEmail = null;
      modelDomain = null;
      modelDetail = null;
    }
    final long enabledFlagDirty = dirtyFlags & 0x48L;
    int labelThreeVisibility;
    if (enabledFlagDirty != 0L) {
      final boolean showLabelThree = safeUnbox(enabledFlag);
      if (enabledFlagDirty != 0L) {
        dirtyFlags |= showLabelThree ? 0x40000L : 0x20000L;
      }
      if (!showLabelThree) {
        labelThreeVisibility = 8;
      } else {
        labelThreeVisibility = 0;
      }
    } else {
      labelThreeVisibility = 0;
    }
    final long secondFlagDirty = dirtyFlags & 0x50L;
    int panelLayoutVisibility;
    if (secondFlagDirty != 0L) {
      final boolean showPanelLayout = safeUnbox(secondFlag);
      if (secondFlagDirty != 0L) {
        dirtyFlags |= showPanelLayout ? 0x100000L : 0x80000L;
      }
      panelLayoutVisibility = showPanelLayout ? 0 : 8;
    } else {
      panelLayoutVisibility = 0;
    }
    final long titleTextDirty = dirtyFlags & 0x60L;
    // getTitle is read only when the model changed and is not grouped. Otherwise the title comes
    // from groupedTitle.
    final String modelTitle = (dirtyFlags & 0x80L) != 0L && model != null ? model.getTitle() : null;
    final String modelDataClassesText = (dirtyFlags & 0x800L) != 0L && model != null ? model.getDataClassesText() : null;
    String groupedTitle;
    if ((dirtyFlags & 0x100L) != 0L) {
      final int modelCount = model != null ? model.getCount() : 0;
      // The count fills the string's argument. For example, a grouped item with count 3 shows the
      // description formatted with 3.
      groupedTitle = titleView.getResources()
          .getString(co.peldator.android.R.string.idtg_list_screen_unidentified_website_description,
              Integer.valueOf(modelCount));
    } else {
      groupedTitle = null;
    }
    final long modelChanged = dirtyFlags & 0x42L;
    String titleViewText;
    String labelFourText;
    if (modelChanged != 0L) {
      titleViewText = modelIsGrouped ? groupedTitle : modelTitle;
      // A verified item shows the fixed encrypted-password text in place of its data classes.
      labelFourText = modelIsVerified ? labelFour.getResources().getString(co.peldator.android.R.string.idtg_details_breach_info_password_encrypted)
          : modelDataClassesText;
    } else {
      titleViewText = null;
      labelFourText = null;
    }
    if (modelChanged != 0L) {
      TextViewBindingAdapter.setText(titleView, titleViewText);
      ViewBindings.setAvatar(closeIcon, model);
      itemList.setVisibility(itemListVisibility);
      searchIcon.setVisibility(searchIconVisibility);
      TextViewBindingAdapter.setText(labelOne, modelEmail);
      ViewBindings.setVisible(labelOne, showEmail);
      TextViewBindingAdapter.setText(labelTwo, modelDomain);
      TextViewBindingAdapter.setText(labelFour, labelFourText);
      TextViewBindingAdapter.setText(labelFive, modelDate);
      ViewBindings.setVisible(labelFive, showDate);
      TextViewBindingAdapter.setText(labelSix, modelDetail);
      ViewBindings.setVisible(labelSix, showDetail);
    }
    if ((0x41L & dirtyFlags) != 0L) {
      rootLayout.setVisibility(rootLayoutVisibility);
    }
    if ((dirtyFlags & 0x50L) != 0L) {
      panelLayout.setVisibility(panelLayoutVisibility);
    }
    if (titleTextDirty != 0L) {
      TextViewBindingAdapter.setText(recyclerList, titleText);
    }
    // Text (0x44) and visibility (0x48) of labelThree are guarded separately, so either can change
    // without the other.
    if ((0x44L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(labelThree, subtitleText);
    }
    if ((dirtyFlags & 0x48L) != 0L) {
      labelThree.setVisibility(labelThreeVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting only 0x40 still triggers every branch in k(), since each mask includes it.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, @Nullable final Object object,
      final int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentIdtgHistoryLeakDetailsBinding bind(View view) {
        return (FragmentIdtgHistoryLeakDetailsBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_idtg_history_leak_details);
    }
}
