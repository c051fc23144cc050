package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.breach.ui.UILeakedItem;
import app.player.AppExtensionsKt;
import app.player.ViewBindings;
import co.peldator.android.R;

/**
 * Binds one UILeakedItem row: the domain, several visibility flags, the date text, the detail text
 * and an avatar badge.
 */
public class ItemHistoryListBinding extends ItemStatusBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Dirty bits: 1 means the item was set, 2 means a full invalidate. Bits 4, 8, 16 and 32 exist
     * only within a single executeBindings call.
     */
    public long dirtyFlags = -1;


    public ItemHistoryListBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 11, null, viewIds));
    }

    private ItemHistoryListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count of 0 means nothing is observed; all changes arrive through
        // setViewModel.
        super(component, root, 0, (AppCompatTextView) bindings[8], (View) bindings[3], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1]);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        this.closeIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.actionText.setTag(null);
        this.badge.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.databinding.ItemStatusBinding
    public void setViewModel(UILeakedItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean isIncomplete;
        boolean isUnknown;
        boolean visibleDataClasses;
        boolean visibleDate;
        boolean visibleDetail;
        String website;
        String latestDateText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UILeakedItem data = this.viewModel;
        long j = dirtyFlags & 3;
        if (j != 0) {
            String dataClasses;
            String dateText;
            String formattedDetail;
            long latestDate;
            if (data != null) {
                isIncomplete = data.isIncomplete();
                isUnknown = data.isUnknown();
                dataClasses = data.getDataClassesText();
                dateText = data.formatDate(getRoot().getContext());
                website = data.getDomain();
                formattedDetail = data.getFormattedDetail();
                latestDate = data.getLatestDate();
            } else {
                // A null item still gets its date formatted from 0, and every text view gets null.
                latestDate = 0L;
                isIncomplete = false;
                isUnknown = false;
                dateText = null;
                dataClasses = null;
                website = null;
                formattedDetail = null;
            }
            // Bit 32 marks an unknown item, bit 16 a known one
            if (j != 0) {
                dirtyFlags = isUnknown ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            // Each icon is shown only for non-empty text, and null counts as empty.
            int dataLength = dataClasses != null ? dataClasses.length() : 0;
            int dateLength = dateText != null ? dateText.length() : 0;
            int formattedDetailLength = formattedDetail != null ? formattedDetail.length() : 0;
            latestDateText = AppExtensionsKt.formatShortDate(latestDate);
            visibleDataClasses = dataLength > 0;
            visibleDate = dateLength > 0;
            visibleDetail = formattedDetailLength > 0;
        } else {
            visibleDataClasses = false;
            visibleDate = false;
            isUnknown = false;
            isIncomplete = false;
            visibleDetail = false;
            website = null;
            latestDateText = null;
        }
        String title;
        boolean isGrouped;
        if ((dirtyFlags & 48) != 0) {
            // The title is only read for known items.
            title = (dirtyFlags & 16) != 0 && data != null ? data.getTitle() : null;
            if ((dirtyFlags & 32) != 0) {
                isGrouped = data != null ? data.isGrouped() : false;
                // Bit 8 marks a grouped item, bit 4 a single one
                if ((dirtyFlags & 32) != 0) {
                    if (isGrouped) {
                        dirtyFlags |= 8;
                    } else {
                        dirtyFlags |= 4;
                    }
                }
            } else {
                isGrouped = false;
            }
        } else {
            isGrouped = false;
            title = null;
        }
        String stringDetailIdtgListScreenUnidentifiedWebsite;
        if ((dirtyFlags & 8) != 0) {
            // A grouped unknown item shows the plural string with its count. A null item uses a
            // count of 0.
            int count = data != null ? data.getCount() : 0;
            stringDetailIdtgListScreenUnidentifiedWebsite = this.subtitleText.getResources().getString(R.string.idtg_list_screen_unidentified_website, Integer.valueOf(count));
        } else {
            stringDetailIdtgListScreenUnidentifiedWebsite = null;
        }
        // An unknown single item shows the singular string instead. A known item is reset to null
        // here and gets its title in the next step.
        if ((dirtyFlags & 32) != 0) {
            if (!isGrouped) {
                stringDetailIdtgListScreenUnidentifiedWebsite = this.subtitleText.getResources().getString(R.string.idtg_list_screen_unidentified_website_one);
            }
        } else {
            stringDetailIdtgListScreenUnidentifiedWebsite = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // Known items always end with their title as detail text, whatever the two steps above
            // produced.
            if (!isUnknown) {
                stringDetailIdtgListScreenUnidentifiedWebsite = title;
            }
        } else {
            stringDetailIdtgListScreenUnidentifiedWebsite = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, website);
            // The divider and actionText both follow isIncomplete, so they always appear together.
            ViewBindings.setVisible(this.divider, isIncomplete);
            ViewBindings.setVisible(this.leadingIcon, visibleDataClasses);
            ViewBindings.setVisible(this.trailingIcon, visibleDate);
            ViewBindings.setVisible(this.closeIcon, visibleDetail);
            TextViewBindingAdapter.setText(this.subtitleText, stringDetailIdtgListScreenUnidentifiedWebsite);
            TextViewBindingAdapter.setText(this.valueText, latestDateText);
            ViewBindings.setVisible(this.actionText, isIncomplete);
            // The whole item goes to the badge, including null.
            ViewBindings.setAvatar(this.badge, data);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // Only text2 is looked up by id. The other slots are found by layout tag.
        viewIds.put(co.peldator.android.R.id.text2, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 16) {
            setViewModel((UILeakedItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public static ItemHistoryListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_history_list, root, attachToRoot, null);
    }
}
