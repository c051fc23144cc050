/*
 * Binds one UILeakedItem to the views of a detail row layout. The constructor finds the row's
 * views through ViewDataBinding.mapBindings, hands most of them to the DetailBinding2 base, and
 * calls invalidateAll so the first bind happens. setDetailItem or setVariable store the item and
 * set a dirty bit, and requestRebind leads to executeBindings. executeBindings reads the item,
 * derives texts, visibilities and a title, and writes them into the views. The dirtyFlags bit set
 * is the state these methods share, guarded by synchronizing on the binding.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.breach.ui.UILeakedItem;
import app.player.ViewBindings;

public class BreachDetailItemBinding extends DetailBinding2 {

    /**
     * Extra id-to-slot mapping for mapBindings: the view with id text2 lands in slot 11 of the
     * 12-slot bindings array.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(co.peldator.android.R.id.text2, 11);
    }

    /**
     * Taken from slot 3 and kept in this class rather than the base; executeBindings writes the
     * item's domain into it.
     */
    public final AppCompatTextView dateText;
    // The base holds the avatar image as iconView
    private final AppCompatImageView secondaryText = iconView;
    /**
     * Bit set of pending changes: value 1 means the item was set, value 2 means a full invalidate,
     * and higher bits are added inside executeBindings to pick branches. It starts as all ones,
     * but the constructor's invalidateAll replaces it with 2 before any bind runs.
     */
    public long dirtyFlags = -1L;

    public BreachDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps root into a 12-slot array, then delegates to the private constructor with that
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private BreachDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slot 3 becomes dateText here; the other slots go
        // to the base in its parameter order. Field initializers such as secondaryText run right
        // after this super call, so secondaryText copies whatever iconView the base constructor
        // assigned.
        super(bindingComponent, root, 0, (View) bindings[6], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9]);

        divider.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        dateText = (AppCompatTextView) bindings[3];
        dateText.setTag(null);

        titleText.setTag(null);

        valueText.setTag(null);

        subtitleText.setTag(null);

        captionText.setTag(null);

        secondaryText.setTag(null);

        footerText.setTag(null);

        badgeText.setTag(null);

        actionText.setTag(null);

        // Stores this binding on the root view under the dataBinding key so it can be looked up
        // from the view; invalidateAll then marks everything dirty and schedules the first bind.
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so a field
        // change never triggers a rebind here.
        return false;
    }

    @Override
    public void setDetailItem(UILeakedItem breachItem) {
        // Stores the item, marks value 1 dirty under the lock, reports property 16 changed and
        // schedules a rebind; 16 is the same id that setVariable accepts.
        this.detailItem = breachItem;

        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);


        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so changes arriving during the bind set fresh
            // bits and lead to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        UILeakedItem breachItem = this.detailItem;
        // Nonzero when the item was set (1) or everything was invalidated (2); only then are item
        // values read and views written.
        long itemDirty = dirtyFlags & 3L;
        boolean unknown;
        String domain;
        String passwordDescription;
        int nameLength;
        boolean hasDataClasses;
        Spanned phoneText;
        Spanned cardText;
        int longName;
        boolean hasFormattedDate;
        int hiddenPasswordVisibility;
        String name;
        boolean hasKey;
        Spanned ssnText;
        boolean incomplete;
        if (itemDirty != 0L) {
            String dataClasses;
            boolean verified;
            String formattedDate;
            String key;
            String dataSummary;
            // A null item leaves the flags false and the strings null, while the resource-backed
            // texts below are still formatted, with those nulls as arguments.
            if (breachItem != null) {
                unknown = breachItem.isUnknown();
                dataClasses = breachItem.getDataClassesText();
                verified = breachItem.isVerified();
                incomplete = breachItem.isIncomplete();
                name = breachItem.getName();
                formattedDate = breachItem.formatDate(getRoot().getContext());
                domain = breachItem.getDomain();
                key = breachItem.getKey();
                dataSummary = breachItem.getDataSummary();
            } else {
                unknown = false;
                verified = false;
                incomplete = false;
                formattedDate = null;
                domain = null;
                dataClasses = null;
                name = null;
                key = null;
                dataSummary = null;
            }
            // Records which title branch applies: 128 for an unknown item, 64 for a known one;
            // 32|512 and 16|256 likewise record verified or not.
            if (itemDirty != 0L) {
                if (unknown) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (verified) {
                    dirtyFlags |= 32L | 512L;
                } else {
                    dirtyFlags |= 16L | 256L;
                }
            }
            // Null strings count as length 0, so the has-checks below come out false and hide the
            // matching rows.
            int dataClassesLength = dataClasses != null ? dataClasses.length() : 0;
            // 8 and 0 are View.GONE and View.VISIBLE, so the hidden-password footer shows only for
            // unverified items.
            hiddenPasswordVisibility = verified ? 8 : 0;
            passwordDescription = valueText.getResources()
                    .getString(verified ? co.peldator.android.R.string.idtg_details_breach_info_leaked_password_encrypted
                    : co.peldator.android.R.string.idtg_details_breach_info_leaked_password_description_android);
            // The phone, ssn and card texts are filled from formattedDate, key and dataSummary in
            // that order, then parsed as HTML into Spanned text below.
            String phoneString = badgeText.getResources()
                    .getString(co.peldator.android.R.string.idtg_details_breach_info_leaked_expose_additional_data_phone,
                    formattedDate);
            String ssnString = actionText.getResources()
                    .getString(co.peldator.android.R.string.idtg_details_breach_info_leaked_expose_additional_data_ssn,
                    key);
            String cardString = captionText.getResources()
                    .getString(co.peldator.android.R.string.idtg_details_breach_info_leaked_expose_additional_data_cc,
                    dataSummary);
            nameLength = name != null ? name.length() : 0;
            int formattedDateLength = formattedDate != null ? formattedDate.length() : 0;
            int keyLength = key != null ? key.length() : 0;
            hasDataClasses = dataClassesLength > 0;
            phoneText = Html.fromHtml(phoneString);
            ssnText = Html.fromHtml(ssnString);
            cardText = Html.fromHtml(cardString);
            // Names over five characters are cut. For "abcdefg" (7), bit 2048 is set and shortName
            // becomes "abcde". For "abc", bit 1024 is set and fullName is the whole "abc" via
            // substring(0, 3).
            longName = nameLength > 5 ? 1 : 0;
            hasFormattedDate = formattedDateLength > 0;
            hasKey = keyLength > 0;
            if ((dirtyFlags & 3L) != 0L) {
                if (longName != 0) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
        } else {
            // Nothing item-related is dirty, so every derived value takes its default and the
            // view-writing block below is skipped.
            nameLength = 0;
            hasDataClasses = false;
            hasFormattedDate = false;
            hasKey = false;
            unknown = false;
            longName = 0;
            hiddenPasswordVisibility = 0;
            incomplete = false;
            phoneText = null;
            ssnText = null;
            cardText = null;
            passwordDescription = null;
            domain = null;
            name = null;
        }

        // Only one of fullName and shortName is computed, picked by bit 1024 or 2048; a null name
        // yields null either way.
        String fullName = (dirtyFlags & 1024L) != 0L && name != null ? name.substring(0, nameLength) : null;
        String title;
        boolean indefinite;
        // A known item (64) reads getTitle; an unknown item (128) checks isIndefinite and records
        // 8 or 4.
        if ((dirtyFlags & 192L) != 0L) {
            title = (dirtyFlags & 64L) != 0L && breachItem != null ? breachItem.getTitle() : null;
            long unknownDirty = dirtyFlags & 128L;
            if (unknownDirty != 0L) {
                if (breachItem != null) {
                    indefinite = breachItem.isIndefinite();
                } else {
                    indefinite = false;
                }
                if (unknownDirty != 0L) {
                    if (indefinite) {
                        dirtyFlags |= 8L;
                    } else {
                        dirtyFlags |= 4L;
                    }
                }
            } else {
                indefinite = false;
            }
        } else {
            indefinite = false;
            title = null;
        }

        String shortName = (dirtyFlags & 2048L) != 0L && name != null ? name.substring(0, 5) : null;
        long bindDirty = dirtyFlags & 3L;
        String hiddenPassword;
        if (bindDirty != 0L) {
            String shownName = longName != 0 ? shortName : fullName;
            hiddenPassword = footerText.getResources()
                    .getString(co.peldator.android.R.string.idtg_details_breach_info_leaked_password_hidden_android,
                    shownName);
        } else {
            hiddenPassword = null;
        }

        String unidentifiedTitle;
        // Example: an unknown, indefinite item with count 3 gets the unidentified-website string
        // formatted with 3; a definite unknown item gets the singular string in the next step
        // instead.
        if ((dirtyFlags & 8L) != 0L) {
            int count = breachItem != null ? breachItem.getCount() : 0;
            unidentifiedTitle = titleText.getResources()
                    .getString(co.peldator.android.R.string.idtg_list_screen_unidentified_website, Integer.valueOf(count));
        } else {
            unidentifiedTitle = null;
        }
        // Without bit 128 the item is known, so the unidentified title is dropped.
        if ((dirtyFlags & 128L) != 0L) {
            if (!indefinite) {
                unidentifiedTitle = titleText.getResources()
                        .getString(co.peldator.android.R.string.idtg_list_screen_unidentified_website_one);
            }
        } else {
            unidentifiedTitle = null;
        }

        // unknown picks unidentifiedTitle, otherwise the getTitle value; null when nothing is
        // dirty.
        String shownTitle = bindDirty != 0L ? unknown ? unidentifiedTitle : title : null;

        if (bindDirty != 0L) {
            // divider and subtitleText follow isIncomplete; the three extra-data rows show only
            // when their source string is non-empty.
            ViewBindings.setVisible(divider, incomplete);
            TextViewBindingAdapter.setText(dateText, domain);
            TextViewBindingAdapter.setText(titleText, shownTitle);
            TextViewBindingAdapter.setText(valueText, passwordDescription);
            ViewBindings.setVisible(subtitleText, incomplete);
            TextViewBindingAdapter.setText(captionText, cardText);
            ViewBindings.setVisible(captionText, hasDataClasses);
            ViewBindings.setAvatar(secondaryText, breachItem);
            TextViewBindingAdapter.setText(footerText, hiddenPassword);
            footerText.setVisibility(hiddenPasswordVisibility);
            TextViewBindingAdapter.setText(badgeText, phoneText);
            ViewBindings.setVisible(badgeText, hasFormattedDate);
            TextViewBindingAdapter.setText(actionText, ssnText);
            ViewBindings.setVisible(actionText, hasKey);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still set, including the initial all-ones value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 2, so other pending bits are replaced; value 2 alone makes
            // executeBindings rebuild every view from detailItem.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 16 is accepted; the cast throws ClassCastException for a value that is
        // not a UILeakedItem, while null passes through.
        if (variableId == 16) {
            setDetailItem((UILeakedItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
