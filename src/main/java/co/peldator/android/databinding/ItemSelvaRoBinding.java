package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.databinding.StatusBindingBase;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import co.peldator.android.R;
import co.peldator.android.ui.selvaro.CardColor;

import app.player.ViewBindings;

import app.selvaro.SelvaRoVM;


/**
 * Binds one resolution center card from a ListItemUI. Dirty bits: 0x1 is item and 0x2 is a full
 * rebind; every view update sits under 0x3.
 */
public class ItemSelvaRoBinding extends StatusBindingBase {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

  public ItemSelvaRoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No id map is passed: all six views, slots 0 to 5, are found by tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private ItemSelvaRoBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.imgIcon.setTag(null);
    this.txtStatus.setTag(null);
    // The root layout is declared here, not in the base, because it is bound like the other views
    // for background and clipping.
    this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.txtTitle.setTag(null);
    this.txtSubtitle.setTag(null);
    this.txtLabel.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
  public void setItem(@Nullable SelvaRoVM.ListItemUI item) {
    this.item = item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int colorResourceThisLabelGetContextResourcesGetColorColorResourceThisTextViewGetContextResourcesGetColorColorResourceThisD = 0;
    int colorResourceThisMsgContextContextGetColorColorResourceThisContextContextGetColorColorResourceThisD = 0;
    java.lang.String itemTitle = null;
    int colorResourceThisLabelContextContextGetColorColorResourceThisContextContextGetColorColorResourceThisD = 0;
    java.lang.String itemSubtitle = null;
    boolean itemLabelIsNullOrEmpty = false;
    android.graphics.drawable.Drawable boundViewContextAndroidxCoreContentContextCompatGetDrawableThisLabelBackgroundThisBindingRootContextAndroidxCoreContentContextCompatGetDrawableThisLabelBackground = null;
    boolean itemColorEqualsCardColorWHITEItemColorEqualsCardColorRED = false;
    int itemBackgroundRes = 0;
    SelvaRoVM.ListItemUI item1 = this.item;
    boolean itemColorEqualsCardColorWHITE = false;
    int itemIconRes = 0;
    int colorResourceThisTitleContextContextGetColorColorResourceThisContextContextGetColorColorResourceThisD = 0;
    java.lang.String itemLabel = null;

    if ((dirtyFlags & 0x3L) != 0) {


        // With a null item every value keeps its default. The color is not WHITE, so text and
        // label border are white, status and label are hidden, and icon and background resources
        // are 0.
        if (item1 != null) {
            // Only WHITE cards get the dark text color and the dark label border; every other
            // color gets white.
            itemColorEqualsCardColorWHITE = item1.getCard().getSeverity() == CardColor.WHITE;
            itemTitle = item1.getTitle();
            itemSubtitle = item1.getSubtitle();
            // Despite its name this is true when the label has text, and it decides whether
            // txtLabel is visible.
            itemLabelIsNullOrEmpty = !android.text.TextUtils.isEmpty(item1.getSubtitleIconValue());
            // True for every color but RED, so the status text is hidden only on RED cards.
            itemColorEqualsCardColorWHITEItemColorEqualsCardColorRED = item1.getCard().getSeverity() != CardColor.RED;
            itemIconRes = item1.getIconResId();
            itemBackgroundRes = item1.getBgResId();
            itemLabel = item1.getSubtitleIconValue();
        }


        if (itemColorEqualsCardColorWHITE) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
        }
        else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
        }


        // dark text on white cards, white text on colored cards
        if(itemColorEqualsCardColorWHITE) {
            if((dirtyFlags & 0x3L) != 0) {
                colorResourceThisMsgContextContextGetColorColorResourceThisContextContextGetColorColorResourceThisD = getColorFromResource(txtTitle, co.peldator.android.R.color.blue_dark_base);
            }
            if((dirtyFlags & 0x3L) != 0) {
                colorResourceThisLabelContextContextGetColorColorResourceThisContextContextGetColorColorResourceThisD = getColorFromResource(txtLabel, co.peldator.android.R.color.blue_dark_base);
            }
            if((dirtyFlags & 0x3L) != 0) {
                colorResourceThisLabelGetContextResourcesGetColorColorResourceThisTextViewGetContextResourcesGetColorColorResourceThisD = getColorFromResource(txtSubtitle, co.peldator.android.R.color.blue_dark_base);
            }
            if((dirtyFlags & 0x3L) != 0) {
                colorResourceThisTitleContextContextGetColorColorResourceThisContextContextGetColorColorResourceThisD = getColorFromResource(txtStatus, co.peldator.android.R.color.blue_dark_base);
            }
        }
        else {
            if((dirtyFlags & 0x3L) != 0) {
                colorResourceThisMsgContextContextGetColorColorResourceThisContextContextGetColorColorResourceThisD = getColorFromResource(txtTitle, android.R.color.white);
            }
            if((dirtyFlags & 0x3L) != 0) {
                colorResourceThisLabelContextContextGetColorColorResourceThisContextContextGetColorColorResourceThisD = getColorFromResource(txtLabel, android.R.color.white);
            }
            if((dirtyFlags & 0x3L) != 0) {
                colorResourceThisLabelGetContextResourcesGetColorColorResourceThisTextViewGetContextResourcesGetColorColorResourceThisD = getColorFromResource(txtSubtitle, android.R.color.white);
            }
            if((dirtyFlags & 0x3L) != 0) {
                colorResourceThisTitleContextContextGetColorColorResourceThisContextContextGetColorColorResourceThisD = getColorFromResource(txtStatus, android.R.color.white);
            }
        }


        // The label border follows the same rule as the text color: dark border on WHITE cards,
        // white border otherwise.
        if(itemColorEqualsCardColorWHITE) {
            if((dirtyFlags & 0x3L) != 0) {
                boundViewContextAndroidxCoreContentContextCompatGetDrawableThisLabelBackgroundThisBindingRootContextAndroidxCoreContentContextCompatGetDrawableThisLabelBackground = AppCompatResources.getDrawable(this.txtLabel.getContext(), R.drawable.bg_border_blue_dark_base);
            }
        }
        else {
            if((dirtyFlags & 0x3L) != 0) {
                boundViewContextAndroidxCoreContentContextCompatGetDrawableThisLabelBackgroundThisBindingRootContextAndroidxCoreContentContextCompatGetDrawableThisLabelBackground = AppCompatResources.getDrawable(this.txtLabel.getContext(), R.drawable.bg_border_white);
            }
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.setImageRes(this.imgIcon, itemIconRes);
            this.txtStatus.setTextColor(colorResourceThisTitleContextContextGetColorColorResourceThisContextContextGetColorColorResourceThisD);
            ViewBindings.setVisible(this.txtStatus, itemColorEqualsCardColorWHITEItemColorEqualsCardColorRED);
            // The default outline of a view follows its background, so the clipping set below
            // takes its shape from this resource.
            ViewBindings.setBackgroundRes(this.mRoot, itemBackgroundRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
            this.txtTitle.setTextColor(colorResourceThisMsgContextContextGetColorColorResourceThisContextContextGetColorColorResourceThisD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, itemSubtitle);
            this.txtSubtitle.setTextColor(colorResourceThisLabelGetContextResourcesGetColorColorResourceThisTextViewGetContextResourcesGetColorColorResourceThisD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLabel, itemLabel);
            this.txtLabel.setTextColor(colorResourceThisLabelContextContextGetColorColorResourceThisContextContextGetColorColorResourceThisD);
            ViewBindings.setVisible(this.txtLabel, itemLabelIsNullOrEmpty);
            this.txtLabel.setBackground(boundViewContextAndroidxCoreContentContextCompatGetDrawableThisLabelBackgroundThisBindingRootContextAndroidxCoreContentContextCompatGetDrawableThisLabelBackground);
    }
    // setClipToOutline exists only from API 21. It runs only on a full rebind (0x2) because it
    // does not depend on the item.
    if (getBuildSdkInt() >= 21) {
        if ((dirtyFlags & 0x2L) != 0) {
            this.mRoot.setClipToOutline(true);
        }
    }
  }
  // -1 marks every binding dirty until invalidateAll() runs
  public  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemSelvaRoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_resolution_center, root, attachToRoot, null);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
