/*
 * Renders one purchasable item from an ItemForPurchaseUiDetails: period, per-month price, coin
 * price, dollar price with symbol, original price, save amount and trial text, in a highlighted or
 * plain colour scheme. setItem sets bit 1 and invalidateAll sets bit 2; either one requests a
 * rebind. executeBindings reads the item and records each yes/no decision as extra bits in a local
 * copy of the flags. Those bits choose which formatted strings get built. Most missing values
 * become an empty string rather than leaving old text, and all views are written together in one
 * final block.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.buy.ItemForPurchaseUiDetails;
import co.peldator.android.ui.buy.TrialType;
import app.player.ViewBindings;
import co.peldator.android.R;

public class PricingItemBinding extends GuidedPanelBinding {
    /**
     * The two guidelines have no bindings and are found by id at slots 9 and 10.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bits 1 (item) and 2 (full refresh) are ever stored here; the higher bits exist only in
     * executeBindings' local copy.
     */
    public long mDirtyFlags;
    /**
     * Slot 0, the root ConstraintLayout, is kept here because its background follows the
     * highlighted state.
     */
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.guideline1, 10);
    }

    public PricingItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private PricingItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (View) bindings[2],
                (Guideline) bindings[9],
                (Guideline) bindings[10],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7]);
        this.mDirtyFlags = -1;

        containerItem.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        emailLoginButton.setTag(null);
        errorSubtitle.setTag(null);
        customerServiceEmail.setTag(null);
        emailTitle.setTag(null);
        flowSubtitle.setTag(null);
        footer.setTag(null);
        emailConfirm.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(ItemForPurchaseUiDetails itemForPurchaseUiDetails) {
        this.item = itemForPurchaseUiDetails;
        synchronized (this) {
            this.mDirtyFlags = (mDirtyFlags | 1);
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemForPurchaseUiDetails uiDetails = this.item;
        // itemFlags, and later bindFlags and updateFlags, test the same two stored bits; with
        // neither set every value stays null, false or 0 and no view is touched.
        long itemFlags = flags & 3L;
        boolean hasTrial;
        String priceDollars;
        String title;
        String priceCoins;
        int savePercent;
        boolean hasPriceDollars;
        int stripColor;
        Drawable backgroundDrawable;
        boolean hasSubtitle;
        boolean hasStatus;
        boolean hasPriceCoins;
        boolean highlighted;
        int saveVisibility;
        String status;
        String subtitle;
        if (itemFlags != 0L) {
            if (uiDetails != null) {
                // Both TRIAL and NO_CC_TRIAL count as a trial; any other price type does not.
                hasTrial = (uiDetails.getPriceType() == TrialType.TRIAL || uiDetails.getPriceType() == TrialType.NO_CC_TRIAL);
                priceDollars = uiDetails.getPriceDollars();
                highlighted = uiDetails.getHighlighted();
                title = uiDetails.getPeriodString();
                subtitle = uiDetails.getPricePerMonthString();
                status = uiDetails.getOriginalPrice();
                priceCoins = uiDetails.getPriceCoins();
                // savePercent is read from getSaveDollars and becomes the number in the save
                // label.
                savePercent = uiDetails.getSaveDollars();
            } else {
                // A null item still binds: with no strings, no trial and no highlight, the plain
                // colours and empty texts result.
                status = null;
                priceCoins = null;
                priceDollars = null;
                title = null;
                subtitle = null;
                savePercent = 0;
                hasTrial = false;
                highlighted = false;
            }
            // Bits above 0x3 record which branch each bound value takes.
            if (itemFlags != 0L) {
                if (hasTrial) {
                    // Without a trial, 0x4000000 is set, which later makes trialText the per-month
                    // subtitle or an empty string.
                    flags = flags | 0x20L | 0x20000L | 0x8000000L;
                } else {
                    flags = flags | 0x10L | 0x10000L | 0x4000000L;
                }
            }
            if ((flags & 3L) != 0L) {
                if (highlighted) {
                    flags = flags | 0x80L | 2097152L;
                } else {
                    flags = flags | 0x40L | 1048576L;
                }
            }
            hasPriceDollars = priceDollars != null;
            // Highlighted items get the green_second strip and the green rounded containerItem. Other
            // items get grey and the white rounded containerItem.
            stripColor = ViewDataBinding.getColorFromResource(containerItem,
                    highlighted ? R.color.green_second : R.color.grey);
            Context context;
            int drawableRes;
            if (highlighted) {
                context = rootLayout.getContext();
                drawableRes = R.drawable.bg_rounded_green_regular;
            } else {
                context = rootLayout.getContext();
                drawableRes = R.drawable.bg_rounded_white_90_regular;
            }
            backgroundDrawable = AppCompatResources.getDrawable(context, drawableRes);
            hasSubtitle = subtitle != null;
            hasStatus = status != null;
            hasPriceCoins = priceCoins != null;
            boolean hasSavePercent = savePercent != 0;
            if ((flags & 3L) != 0L) {
                if (hasPriceDollars) {
                    // With a dollar price, 0x2000 enables the symbol lookup and 0x200 the save
                    // text; without one, both are skipped.
                    flags = flags | 0x200L | 0x2000L;
                } else {
                    flags = flags | 0x100L | 0x1000L;
                }
            }
            if ((flags & 0x4000000L) != 0L) {
                // Only on the no-trial path, bit 8 or 4 records whether a subtitle exists; bit 8
                // also triggers the re-read below.
                flags |= hasSubtitle ? 8L : 4L;
            }
            if ((flags & 3L) != 0L) {
                flags |= hasSubtitle ? 2048L : 1024L;
            }
            if ((flags & 3L) != 0L) {
                flags |= hasStatus ? 8388608L : 4194304L;
            }
            if ((flags & 3L) != 0L) {
                if (hasPriceCoins) {
                    flags |= 0x8000L;
                } else {
                    flags |= 0x4000L;
                }
            }
            if ((flags & 3L) != 0L) {
                flags |= hasSavePercent ? 33554432L : 16777216L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so a save amount of 0 hides the save label.
            saveVisibility = hasSavePercent ? 0 : 8;
        } else {
            backgroundDrawable = null;
            priceCoins = null;
            priceDollars = null;
            title = null;
            subtitle = null;
            status = null;
            savePercent = 0;
            hasPriceDollars = false;
            stripColor = 0;
            hasSubtitle = false;
            hasTrial = false;
            saveVisibility = 0;
            highlighted = false;
            hasStatus = false;
            hasPriceCoins = false;
        }
        long bindFlags = flags & 3L;
        boolean subtitleVisible;
        boolean titleVisible;
        if (bindFlags != 0L) {
            // Example: trial and highlighted shows both emailLoginButton and errorSubtitle. Trial
            // alone, or highlight alone, shows only emailLoginButton. With neither, both are
            // hidden.
            subtitleVisible = hasTrial ? highlighted : false;
            titleVisible = hasTrial ? true : highlighted;
            // A null original price becomes the empty-string resource in footer.
            if (!hasStatus) {
                status = footer.getResources().getString(R.string.general_empty_string);
            }
        } else {
            status = null;
            titleVisible = false;
            subtitleVisible = false;
        }
        boolean hasSymbol;
        String symbol;
        // 0x2808 is 0x2000 (dollar price) | 0x800 (subtitle present) | 0x8 (no trial, subtitle
        // present).
        if ((flags & 0x2808L) != 0L) {
            if ((flags & 0x2000L) != 0L) {
                if (uiDetails != null) {
                    symbol = uiDetails.getSymbol();
                } else {
                    symbol = null;
                }
                hasSymbol = symbol != null;
            } else {
                symbol = null;
                hasSymbol = false;
            }
            // This re-reads the same getPricePerMonthString value already held, so subtitle is
            // unchanged when the item is present.
            if ((flags & 0x808L) != 0L && uiDetails != null) {
                subtitle = uiDetails.getPricePerMonthString();
            }
        } else {
            symbol = null;
            hasSymbol = false;
        }
        String coinsText;
        if ((flags & 0x8000L) != 0L) {
            // Coin text is formatted only when getPriceCoins is non-null, which set bit 0x8000.
            coinsText = emailTitle.getResources().getString(R.string.monetization_pricing_screen_price_coins, priceCoins);
        } else {
            coinsText = null;
        }
        String saveText = (flags & 0x200L) != 0L
                ? emailConfirm.getResources()
                .getString(R.string.monetization_pricing_screen_save, Integer.valueOf(savePercent)) : null;
        String trialText = (flags & 0x4000000L) != 0L
                ? hasSubtitle ? subtitle : emailLoginButton.getResources().getString(R.string.general_empty_string) : null;
        if (bindFlags != 0L) {
            // Missing values become the empty-string resource. Without a dollar price the symbol
            // is also dropped, so no price line is formatted.
            if (!hasPriceDollars) {
                saveText = emailConfirm.getResources().getString(R.string.general_empty_string);
            }
            if (!hasSubtitle) {
                subtitle = errorSubtitle.getResources().getString(R.string.general_empty_string);
            }
            if (!hasPriceDollars) {
                hasSymbol = false;
            }
            if (!hasPriceCoins) {
                coinsText = emailTitle.getResources().getString(R.string.general_empty_string);
            }
            if (bindFlags != 0L) {
                // 0x80000 is the only gate for formatting the dollar price.
                if (hasSymbol) {
                    flags |= 0x80000L;
                } else {
                    flags |= 0x40000L;
                }
            }
        } else {
            saveText = null;
            subtitle = null;
            coinsText = null;
            hasSymbol = false;
        }
        long updateFlags = flags & 3L;
        if (updateFlags != 0L) {
            // A trial overrides the no-trial fallback, and emailLoginButton then shows the cc
            // trial description whatever the subtitle is.
            if (hasTrial) {
                trialText = emailLoginButton.getResources()
                        .getString(R.string.monetization_pricing_screen_cc_trial_description);
            }
        } else {
            trialText = null;
        }
        String priceString;
        if ((flags & 0x80000L) != 0L) {
            // Reads the symbol from the item when present; symbol and priceDollars are both filled
            // into the price format.
            String symbolValue = uiDetails != null ? uiDetails.getSymbol() : symbol;
            priceString = flowSubtitle.getResources().getString(R.string.monetization_pricing_screen_price, symbolValue, priceDollars);
        } else {
            priceString = null;
        }
        // Without a symbol the price line is the empty-string resource rather than null, so old
        // text is replaced.
        String priceValue = updateFlags != 0L
                ? !hasSymbol ? flowSubtitle.getResources().getString(R.string.general_empty_string) : priceString : null;
        if (updateFlags != 0L) {
            // The strip colour is wrapped in a new ColorDrawable on every pass.
            containerItem.setBackground(new ColorDrawable(stripColor));
            rootLayout.setBackground(backgroundDrawable);
            TextViewBindingAdapter.setText(emailLoginButton, trialText);
            ViewBindings.setVisible(emailLoginButton, titleVisible);
            TextViewBindingAdapter.setText(errorSubtitle, subtitle);
            ViewBindings.setVisible(errorSubtitle, subtitleVisible);
            TextViewBindingAdapter.setText(customerServiceEmail, title);
            TextViewBindingAdapter.setText(emailTitle, coinsText);
            TextViewBindingAdapter.setText(flowSubtitle, priceValue);
            TextViewBindingAdapter.setText(footer, status);
            TextViewBindingAdapter.setText(emailConfirm, saveText);
            // Visibility comes from saveVisibility alone, so the save label stays visible but
            // empty when the save amount is nonzero and there is no dollar price.
            emailConfirm.setVisibility(saveVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 alone is enough since every gate checks flags & 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 60 matches the property id notified by setItem.
        if (variableId == 60) {
            setItem((ItemForPurchaseUiDetails) variable);
        } else {
            return false;
        }
        return true;
    }
}
