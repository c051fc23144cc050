/*
 * Binds a breach-details screen: six variables (a UILeakedItem, four nullable Boolean flags and a
 * title string) drive the text and visibility of views held by the OptionsPanelBinding base and of
 * three included layouts. Each setter stores its value, sets its own bit in mDirtyFlags and calls
 * requestRebind. Later, executeBindings takes and clears those bits, works out only the values
 * whose inputs changed, writes them to the views, and then runs the included bindings.
 * invalidateAll sets a bit that every view-writing mask contains, so the next pass rewrites
 * everything.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.breach.ui.UILeakedItem;
import app.player.AppExtensionsKt;
import app.player.ViewBindings;
import co.peldator.android.R;

public class BreachDetailsBinding2 extends OptionsPanelBinding {

    /**
     * Says that the view at index 14 holds three included layouts, whose bindings land at indices
     * 19 to 21 of the 35-slot array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have ids but no bound expressions to slots 22 to 34 of
     * the same array, so that mapBindings can place them for the base constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 item, 0x2 optionD, 0x4 optionC, 0x8 optionB, 0x10 titleText, 0x20 optionA,
     * 0x40 invalidate-all. Higher bits are only set on a local copy inside executeBindings. The
     * field starts at -1 (all bits set) until the constructor's invalidateAll sets it to 0x40.
     */
    public long mDirtyFlags = -1L;
    /**
     * The three included bindings are read from slots 19 to 21. executeBindings,
     * hasPendingBindings and invalidateAll call them without null checks.
     */
    public final TitleOnlyBinding layoutWhatToDoCc;
    public final TextBinding layoutWhatToDoSsn;
    public final SingleTextBinding2 layoutWhatToDoPhone;
    // The base holds these views under its own names
    private final AppCompatTextView titleLabel = txtTitle;
    /**
     * Instance initializers run right after super(...) returns, so these aliases pick up the views
     * the base constructor has just stored, before any of the constructor body below runs.
     */
    private final AppCompatTextView subtitleLabel = txtFirstName;
    private final LinearLayoutCompat buttonRow = container;
    private final AppCompatImageView heroImage = icon1;
    private final RecyclerView primaryList = buyer;
    private final RecyclerView secondaryList = container0;
    private final AppCompatImageView firstIcon = icon2;
    private final AppCompatImageView secondIcon = divider0;
    private final AppCompatTextView textLabel1 = subtitle1;
    private final AppCompatTextView textLabel2 = subtitle2;
    private final AppCompatTextView textLabel3 = subtitle3;
    private final AppCompatTextView textLabel4 = subtitle4;
    private final AppCompatTextView textLabel5 = subtitle5;
    private final AppCompatTextView textLabel6 = subtitle6;
    private final AppCompatTextView textLabel7 = subtitle7;
    private final AppCompatTextView textLabel8 = subtitle8;
    private final AppCompatTextView textLabel9 = subtitle9;
    private final AppCompatTextView textLabel10 = subtitle10;

    static {
        // Reserves 35 binding slots, which matches the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(14, new String[]{"layout_what_to_do_cc", "layout_what_to_do_ssn", "layout_what_to_do_phone"}, new int[]{19, 20, 21}, new int[]{R.layout.layout_what_to_do_cc, R.layout.layout_what_to_do_ssn, R.layout.layout_what_to_do_phone});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPopBack, 22);
        sViewsWithIds.put(R.id.btn_more, 23);
        sViewsWithIds.put(R.id.container_scroll, 24);
        sViewsWithIds.put(R.id.container_breach_cred, 25);
        sViewsWithIds.put(R.id.img_folder, 26);
        sViewsWithIds.put(R.id.switch_what_to_do, 27);
        sViewsWithIds.put(R.id.divider, 28);
        sViewsWithIds.put(R.id.switch_what_happened, 29);
        sViewsWithIds.put(R.id.divider_1, 30);
        sViewsWithIds.put(R.id.switch_timeline, 31);
        sViewsWithIds.put(R.id.divider_2, 32);
        sViewsWithIds.put(R.id.btn_mark_fixed, 33);
        sViewsWithIds.put(R.id.btn_archive, 34);
    }

    /**
     * mapBindings walks the inflated tree under root and returns a 35-element array. Included
     * layouts and id-only views are placed by the two static tables.
     */
    public BreachDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private BreachDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the views by slot index. The order of the arguments here must match
        // the base constructor's parameter order, or views would be cast to, or stored as, the
        // wrong ones.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (AppCompatButton) bindings[34], (AppCompatButton) bindings[33], (ImageView) bindings[23], (ImageView) bindings[22], (ConstraintLayout) bindings[25], (NestedScrollView) bindings[24], (LinearLayoutCompat) bindings[14], (View) bindings[28], (View) bindings[30], (View) bindings[32], (AppCompatImageView) bindings[26], (AppCompatImageView) bindings[1], (RecyclerView) bindings[17], (RecyclerView) bindings[18], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[8], (MaterialCheckBox) bindings[31], (MaterialCheckBox) bindings[29], (MaterialCheckBox) bindings[27], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[4]);

        // Clears the tags that mapBindings used to find the bound views, now that they are held in
        // fields.
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.buttonRow.setTag(null);
        this.heroImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Registers each included binding as a child of this one so that it shares this binding's
        // lifecycle; the null check skips the call if a slot is empty.
        layoutWhatToDoCc = (TitleOnlyBinding) bindings[19];
        if (layoutWhatToDoCc != null) {
            setContainedBinding(layoutWhatToDoCc);
        }
        layoutWhatToDoSsn = (TextBinding) bindings[20];
        if (layoutWhatToDoSsn != null) {
            setContainedBinding(layoutWhatToDoSsn);
        }
        layoutWhatToDoPhone = (SingleTextBinding2) bindings[21];
        if (layoutWhatToDoPhone != null) {
            setContainedBinding(layoutWhatToDoPhone);
        }

        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.textLabel1.setTag(null);
        this.textLabel2.setTag(null);
        this.textLabel3.setTag(null);
        this.textLabel4.setTag(null);
        this.textLabel5.setTag(null);
        this.textLabel6.setTag(null);
        this.textLabel7.setTag(null);
        this.textLabel8.setTag(null);
        this.textLabel9.setTag(null);
        this.textLabel10.setTag(null);
        // Stores this binding on the root view under the data-binding tag id, which is how the
        // binding is later found from that view.
        root.setTag(R.id.dataBinding, this);
        // Sets 0x40 and schedules the first pass, so every view gets its initial value even if no
        // setter is ever called.
        invalidateAll();
    }

    /**
     * Sets optionD (bit 0x2), which drives only textLabel6's visibility. The same store, flag,
     * notify and rebind steps repeat in each setter below, with its own bit and property id.
     */
    @Override
    public void setOptionAEnabled(Boolean optionD) {
        this.optionD = optionD;
        // The bit is set under the same monitor that executeBindings uses to read and clear
        // mDirtyFlags, so a change made during a bind is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row are folded into one pass.
        requestRebind();
    }

    /**
     * Sets optionC (bit 0x4), which drives only secondaryList's visibility.
     */
    @Override
    public void setOptionBEnabled(Boolean optionC) {
        this.optionC = optionC;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    /**
     * Sets optionB (bit 0x8). It drives subtitleLabel's visibility and, together with
     * item.isGrouped, primaryList's visibility.
     */
    @Override
    public void setOptionCEnabled(Boolean optionB) {
        this.optionB = optionB;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    /**
     * Sets optionA (bit 0x20), which drives buttonRow's visibility.
     */
    @Override
    public void setOptionDEnabled(Boolean optionA) {
        this.optionA = optionA;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    /**
     * Sets titleText (bit 0x10), which is written straight into textLabel6.
     */
    @Override
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    /**
     * Sets item (bit 0x1). Almost every text and visibility under the item mask 0x41 is derived
     * from it.
     */
    @Override
    public void setItem(UILeakedItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the dirty bits and clears them in one locked step. Bits set after
        // this point start a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the variables into locals so that the whole pass uses one consistent set of
        // values, even if a setter runs during it.
        UILeakedItem item = this.item;
        Boolean optionD = this.optionD;
        Boolean optionC = this.optionC;
        Boolean optionB = this.optionB;
        String titleText = this.titleText;
        Boolean optionA = this.optionA;
        long itemDirtyFlags = dirtyFlags & 0x41L;
        String formattedDate;
        boolean isUnknown;
        boolean isVerified;
        boolean isGrouped;
        boolean hasDataSummary;
        boolean isIncomplete;
        int firstIconVisibility;
        String latestDateText;
        String formattedDetail;
        boolean isKnown;
        int secondIconVisibility;
        String dataClassesText;
        String domain;
        boolean hasPlainDetail;
        boolean hasFormattedDate;
        boolean showFormattedDate;
        boolean hasFormattedDetail;
        boolean hasDataClasses;

        // Item-derived values are computed only when the item or invalidate-all bit is set.
        // Otherwise they stay at defaults that are never written, because every item write is
        // guarded by the same mask.
        if (itemDirtyFlags != 0L) {
            String dataSummary;
            boolean hasDetails;
            long latestDate;
            String plainDetail;
            if (item != null) {
                isIncomplete = item.isIncomplete();
                dataSummary = item.getDataSummary();
                hasDetails = item.hasDetails();
                formattedDate = item.formatDate(getRoot().getContext());
                formattedDetail = item.getFormattedDetail();
                latestDate = item.getLatestDate();
                isUnknown = item.isUnknown();
                dataClassesText = item.getDataClassesText();
                isVerified = item.isVerified();
                domain = item.getDomain();
                isGrouped = item.isGrouped();
                plainDetail = item.getPlainDetail();
            } else {
                latestDate = 0L;
                isIncomplete = false;
                hasDetails = false;
                isUnknown = false;
                isVerified = false;
                isGrouped = false;
                formattedDate = null;
                dataSummary = null;
                formattedDetail = null;
                dataClassesText = null;
                domain = null;
                plainDetail = null;
            }
            // Extra dirty bits mark which dependent expressions have to be evaluated below
            if (itemDirtyFlags != 0L) {
                // The higher bits set here and below record which branch each condition took.
                // Later blocks test them to decide which string resources need to be loaded at
                // all.
                dirtyFlags |= hasDetails ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                if (isUnknown) {
                    dirtyFlags |= 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                if (isVerified) {
                    dirtyFlags |= 0x4000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x20000L;
                }
            }
            // 0x200 (known breach) and 0x400 (unknown breach) each pick the plain or
            // encrypted-password subtitle, depending on isVerified.
            if ((dirtyFlags & 0x200L) != 0L) {
                dirtyFlags |= isVerified ? 0x100000000L : 0x80000000L;
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                dirtyFlags |= isVerified ? 0x1000000000L : 0x800000000L;
            }
            // For an unknown breach, 0x400000 selects the count-based title and 0x200000 selects
            // the single-site title.
            if ((dirtyFlags & 0x100L) != 0L) {
                if (isGrouped) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                if (isGrouped) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }

            // A null string counts as length 0, so each has* flag below is true only for a
            // non-empty value.
            int dataSummaryLength = dataSummary != null ? dataSummary.length() : 0;
            firstIconVisibility = hasDetails ? View.VISIBLE : View.GONE;
            latestDateText = AppExtensionsKt.formatLongDate(latestDate);
            isKnown = !isUnknown;
            secondIconVisibility = isVerified ? View.VISIBLE : View.GONE;
            int formattedDateLength;
            int formattedDateTextLength;
            // Both lengths come from formattedDate, so hasFormattedDate and showFormattedDate
            // always hold the same value.
            if (formattedDate != null) {
                formattedDateLength = formattedDate.length();
                formattedDateTextLength = formattedDate.length();
            } else {
                formattedDateLength = 0;
                formattedDateTextLength = 0;
            }
            int formattedDetailLength = formattedDetail != null ? formattedDetail.length() : 0;
            int dataClassesTextLength = dataClassesText != null ? dataClassesText.length() : 0;
            int plainDetailLength = plainDetail != null ? plainDetail.length() : 0;
            hasDataSummary = dataSummaryLength > 0;
            hasFormattedDate = formattedDateLength > 0;
            showFormattedDate = formattedDateTextLength > 0;
            hasFormattedDetail = formattedDetailLength > 0;
            hasDataClasses = dataClassesTextLength > 0;
            hasPlainDetail = plainDetailLength > 0;
        } else {
            hasDataSummary = false;
            isUnknown = false;
            isVerified = false;
            isGrouped = false;
            isIncomplete = false;
            firstIconVisibility = 0;
            isKnown = false;
            secondIconVisibility = 0;
            hasPlainDetail = false;
            hasFormattedDate = false;
            showFormattedDate = false;
            hasFormattedDetail = false;
            hasDataClasses = false;
            formattedDate = null;
            latestDateText = null;
            formattedDetail = null;
            dataClassesText = null;
            domain = null;
        }

        // Each option block follows the same pattern. It runs only when its own bit or 0x40 is
        // set, and safeUnbox turns a null Boolean into false, which hides the view.
        long optionDDirtyFlags = dirtyFlags & 0x42L;
        int textLabel6Visibility;
        if (optionDDirtyFlags != 0L) {
            boolean optionDValue = ViewDataBinding.safeUnbox(optionD);
            if (optionDDirtyFlags != 0L) {
                dirtyFlags |= optionDValue ? 0x100000L : 0x80000L;
            }
            textLabel6Visibility = optionDValue ? View.VISIBLE : View.GONE;
        } else {
            textLabel6Visibility = 0;
        }

        long optionCDirtyFlags = dirtyFlags & 0x44L;
        int secondaryListVisibility;
        if (optionCDirtyFlags != 0L) {
            boolean optionCValue = ViewDataBinding.safeUnbox(optionC);
            if (optionCDirtyFlags != 0L) {
                dirtyFlags |= optionCValue ? 0x10000L : 0x8000L;
            }
            secondaryListVisibility = optionCValue ? View.VISIBLE : View.GONE;
        } else {
            secondaryListVisibility = 0;
        }

        long optionBDirtyFlags = dirtyFlags & 0x49L;
        boolean optionBValue;
        int subtitleLabelVisibility;
        if (optionBDirtyFlags != 0L) {
            optionBValue = ViewDataBinding.safeUnbox(optionB);
            if (optionBDirtyFlags != 0L) {
                dirtyFlags |= optionBValue ? 0x1000000L : 0x800000L;
            }
            // subtitleLabel's visibility is set only under 0x48. When only the item bit is dirty,
            // 0x49 still enters this block, and the result is left at 0.
            if ((dirtyFlags & 0x48L) != 0L) {
                dirtyFlags |= optionBValue ? 0x400000000L : 0x200000000L;
            }
            subtitleLabelVisibility = (dirtyFlags & 0x48L) != 0L ? (optionBValue ? View.VISIBLE : View.GONE) : 0;
        } else {
            optionBValue = false;
            subtitleLabelVisibility = 0;
        }

        long optionADirtyFlags = dirtyFlags & 0x60L;
        int buttonRowVisibility;
        if (optionADirtyFlags != 0L) {
            boolean optionAValue = ViewDataBinding.safeUnbox(optionA);
            if (optionADirtyFlags != 0L) {
                dirtyFlags |= optionAValue ? 0x4000000L : 0x2000000L;
            }
            buttonRowVisibility = optionAValue ? View.VISIBLE : View.GONE;
        } else {
            buttonRowVisibility = 0;
        }

        String breachNameTitle;
        String passwordText;
        // Covers the breach-name title (0x80), the isGrouped reload for optionB (0x1000000) and
        // the password name (0x20000).
        if ((dirtyFlags & 0x1020180L) != 0L) {
            if ((dirtyFlags & 0x80L) != 0L) {
                String title = item != null ? item.getTitle() : null;
                breachNameTitle = textLabel3.getResources().getString(R.string.idtg_details_breach_info_breach_name_title, title);
            } else {
                breachNameTitle = null;
            }
            // Reads isGrouped again from the item when only optionB changed. For example, when
            // dirtyFlags is 0x8 and optionB is true, the item block was skipped and isGrouped
            // would otherwise stay false, so primaryList would wrongly stay hidden.
            if ((dirtyFlags & 0x1000100L) != 0L) {
                if (item != null) {
                    isGrouped = item.isGrouped();
                }
                if ((dirtyFlags & 0x100L) != 0L) {
                    if (isGrouped) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    if (isGrouped) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            }
            // 0x20000 means the item is not verified, so the password label shows item.getName().
            // For a verified item it is replaced below by a fixed encrypted-password string.
            if ((dirtyFlags & 0x20000L) != 0L && item != null) {
                passwordText = item.getName();
            } else {
                passwordText = null;
            }
        } else {
            breachNameTitle = null;
            passwordText = null;
        }

        // Both candidate subtitles are resolved first. The unknown one replaces the plain one
        // below when isUnknown is true.
        String subtitle = (dirtyFlags & 0x200L) != 0L
                ? titleLabel.getResources().getString(isVerified ? R.string.idtg_details_breach_info_subtitle_encrypted_pass : R.string.idtg_details_breach_info_subtitle)
                : null;
        String unknownSubtitle = (dirtyFlags & 0x400L) != 0L
                ? titleLabel.getResources().getString(isVerified ? R.string.idtg_details_breach_info_subtitle_unknown_encrypted_pass : R.string.idtg_details_breach_info_subtitle_unknown)
                : null;
        if ((dirtyFlags & 0x41L) != 0L) {
            if (isUnknown) {
                subtitle = unknownSubtitle;
            }
            if (isVerified) {
                passwordText = textLabel7.getResources().getString(R.string.idtg_details_breach_info_password_encrypted);
            }
        } else {
            // Without item bits these values are not written, so they are simply cleared.
            passwordText = null;
            subtitle = null;
        }

        // primaryList is visible only when optionB is true and the item is grouped. For example,
        // with optionB true and isGrouped false, it is set to GONE.
        long primaryListDirtyFlags = dirtyFlags & 0x49L;
        int primaryListVisibility;
        if (primaryListDirtyFlags != 0L) {
            boolean showPrimaryList;
            if (optionBValue) {
                showPrimaryList = isGrouped;
            } else {
                showPrimaryList = false;
            }
            if (primaryListDirtyFlags != 0L) {
                dirtyFlags |= showPrimaryList ? 0x1000L : 0x800L;
            }
            primaryListVisibility = showPrimaryList ? View.VISIBLE : View.GONE;
        } else {
            primaryListVisibility = 0;
        }

        String unidentifiedDescription;
        String unknownBreachTitle;
        // Loads item.getCount() only when a count-formatted string is needed: the grouped
        // description (0x40000000) or the grouped unknown title (0x400000).
        if ((dirtyFlags & 0x40400000L) != 0L) {
            int count;
            if (item != null) {
                count = item.getCount();
            } else {
                count = 0;
            }
            if ((dirtyFlags & 0x40000000L) != 0L) {
                unidentifiedDescription = subtitleLabel.getResources().getString(R.string.idtg_list_screen_unidentified_website_description, count);
            } else {
                unidentifiedDescription = null;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                unknownBreachTitle = textLabel3.getResources().getString(R.string.idtg_details_breach_info_breach_name_unknown_title, count);
            } else {
                unknownBreachTitle = null;
            }
        } else {
            unidentifiedDescription = null;
            unknownBreachTitle = null;
        }
        // For an ungrouped item, subtitleLabel shows the item's icon URL string in place of the
        // count description.
        String iconUrl = (dirtyFlags & 0x20000000L) != 0L && item != null ? item.getIconUrl() : null;
        // An ungrouped unknown breach uses the single-site title, which has no count. A grouped
        // one keeps the count-formatted title from above.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (!isGrouped) {
                unknownBreachTitle = textLabel3.getResources().getString(R.string.idtg_details_breach_info_breach_name_unknown_title_one);
            }
        } else {
            unknownBreachTitle = null;
        }
        long itemBindFlags = dirtyFlags & 0x41L;
        if (itemBindFlags != 0L) {
            if (!isGrouped) {
                unidentifiedDescription = iconUrl;
            }
        } else {
            unidentifiedDescription = null;
        }
        // An unknown breach gets a title based on its count or on a single site. A known one gets
        // the resource string formatted with item.getTitle().
        String breachName = itemBindFlags != 0L ? (isUnknown ? unknownBreachTitle : breachNameTitle) : null;

        // All item-driven text and visibility updates are applied together whenever item or 0x40
        // is dirty. Each detail include is shown only when its source string is non-empty.
        if (itemBindFlags != 0L) {
            TextViewBindingAdapter.setText(titleLabel, subtitle);
            TextViewBindingAdapter.setText(subtitleLabel, unidentifiedDescription);
            ViewBindings.setAvatar(heroImage, item);
            ViewBindings.setVisible(layoutWhatToDoCc.getRoot(), hasDataSummary);
            ViewBindings.setVisible(layoutWhatToDoSsn.getRoot(), hasPlainDetail);
            ViewBindings.setVisible(layoutWhatToDoPhone.getRoot(), hasFormattedDate);
            firstIcon.setVisibility(firstIconVisibility);
            secondIcon.setVisibility(secondIconVisibility);
            ViewBindings.setVisible(textLabel1, isIncomplete);
            TextViewBindingAdapter.setText(textLabel2, latestDateText);
            TextViewBindingAdapter.setText(textLabel3, breachName);
            TextViewBindingAdapter.setText(textLabel4, dataClassesText);
            ViewBindings.setVisible(textLabel4, hasDataClasses);
            TextViewBindingAdapter.setText(textLabel5, domain);
            TextViewBindingAdapter.setText(textLabel7, passwordText);
            TextViewBindingAdapter.setText(textLabel8, formattedDate);
            ViewBindings.setVisible(textLabel8, showFormattedDate);
            TextViewBindingAdapter.setText(textLabel9, formattedDetail);
            ViewBindings.setVisible(textLabel9, hasFormattedDetail);
            ViewBindings.setVisible(textLabel10, isKnown);
        }
        // Each remaining view is written only when one of its inputs changed. The masks match the
        // ones used when the values were computed above.
        if ((dirtyFlags & 0x48L) != 0L) {
            subtitleLabel.setVisibility(subtitleLabelVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            buttonRow.setVisibility(buttonRowVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            primaryList.setVisibility(primaryListVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            secondaryList.setVisibility(secondaryListVisibility);
        }
        // textLabel6 takes its text from titleText and its visibility from optionD, two
        // independent variables.
        if ((0x50L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(textLabel6, titleText);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            textLabel6.setVisibility(textLabel6Visibility);
        }
        // The included layouts are bound last, on every pass, so their own pending changes are
        // applied even when none of this binding's bits were dirty.
        executeBindingsOn(layoutWhatToDoCc);
        executeBindingsOn(layoutWhatToDoSsn);
        executeBindingsOn(layoutWhatToDoPhone);
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the three included bindings
     * has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutWhatToDoCc.hasPendingBindings()) {
            return true;
        }
        if (layoutWhatToDoSsn.hasPendingBindings()) {
            return true;
        }
        if (layoutWhatToDoPhone.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks this binding and all three includes fully dirty, then schedules one pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        layoutWhatToDoCc.invalidateAll();
        layoutWhatToDoSsn.invalidateAll();
        layoutWhatToDoPhone.invalidateAll();
        requestRebind();
    }

    /**
     * No variable here is an observable field, so there is no field-change callback to handle, and
     * every call reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes a variable by its property id to the matching setter, using the same ids the setters
     * notify with. The casts throw ClassCastException if a value of the wrong type is passed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 51) {
            setOptionAEnabled((Boolean) variable);
        } else if (variableId == 52) {
            setOptionBEnabled((Boolean) variable);
        } else if (variableId == 53) {
            setOptionCEnabled((Boolean) variable);
        } else if (variableId == 54) {
            setOptionDEnabled((Boolean) variable);
        } else if (variableId == 58) {
            setTitleText((String) variable);
        } else if (variableId == 61) {
            setItem((UILeakedItem) variable);
        } else {
            // Unknown ids are rejected with false and change no state.
            return false;
        }
        return true;
    }
}
