/*
 * Binds one purchase-offer item from an ItemForPurchaseUiDetails model onto a divider, a button
 * row and six text views. setModel or setVariable(60) stores the model and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under a lock, reads the model,
 * and writes every view. Missing original, coin and currency prices are replaced by the
 * general_empty_string resource, and the savings amount decides whether the button row shows. No
 * observable fields are registered, so only these calls trigger a rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.buy.ItemForPurchaseUiDetails;

public class WinBackItemBinding extends HeaderBindingBase {

    /**
     * Begins with all bits set, so a pending bind is reported until the constructor's
     * invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;
    public final AppCompatTextView savingsText;

    /**
     * The two guidelines have no binding expressions and get fixed slots 9 and 10 in the 11-slot
     * array from views.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(co.peldator.android.R.id.guideline, 9);
        viewIdIndex.put(co.peldator.android.R.id.guideline1, 10);
    }

    private static Object[] views(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        return mapBindings(bindingComponent, root, 11, null,
            viewIdIndex);
    }

    public WinBackItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, views(bindingComponent, root));
    }

    private WinBackItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observable slots are registered, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0,
            (View) bindings[2],
            (Guideline) bindings[9],
            (Guideline) bindings[10],
            (AppCompatTextView) bindings[4],
            (AppCompatTextView) bindings[1],
            (AppCompatTextView) bindings[5],
            (AppCompatTextView) bindings[3],
            (AppCompatTextView) bindings[6],
            (LinearLayoutCompat) bindings[7]);
        this.dividerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // savingsText is kept by this class rather than the superclass, taken from slot 8.
        this.savingsText = (AppCompatTextView) bindings[8];
        this.savingsText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.titleLabel.setTag(null);
        this.buttonRow.setTag(null);
        // Tagging the root with this binding lets data-binding lookups on the root find it;
        // invalidateAll then queues the first bind.
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both 0x1 and 0x2 fall in the 0x3 mask that gates every view write, so either bit
            // alone rebinds the whole item.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(ItemForPurchaseUiDetails model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 60 is the same variable id that setVariable accepts, so property observers learn the
        // model changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the field under the lock keeps a change made during binding for
            // the next pass. The extra bits ORed into the local copy only steer branches within
            // this call.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemForPurchaseUiDetails modelValue = mModel;
        // bits 0x1 (model) and 0x2 (invalidate all) trigger a full rebind of the item
        long modelDirty = dirtyFlags & 0x3L;
        String originalPrice;
        String symbol;
        String periodString;
        String priceCoins;
        boolean hasOriginalPrice;
        boolean hasSymbol;
        String subtitle;
        int dividerColor;
        boolean hasPriceCoins;
        String saveText;
        int buttonRowVisibility;
        if (modelDirty != 0) {
            boolean isAnnual;
            boolean isAnnualForColor;
            int saveDollars;
            // With a null model every value falls back to null, false or 0. That later yields the
            // monthly subtitle, a grey divider, a savings text formatted with 0, a GONE button
            // row, and general_empty_string for the price texts.
            if (modelValue != null) {
                originalPrice = modelValue.getOriginalPrice();
                symbol = modelValue.getSymbol();
                isAnnual = modelValue.isAnnual();
                isAnnualForColor = modelValue.isAnnual();
                periodString = modelValue.getPeriodString();
                priceCoins = modelValue.getPriceCoins();
                saveDollars = modelValue.getSaveDollars();
            } else {
                symbol = null;
                isAnnual = false;
                periodString = null;
                priceCoins = null;
                originalPrice = null;
                saveDollars = 0;
                isAnnualForColor = false;
            }
            if (modelDirty != 0) {
                dirtyFlags |= isAnnual ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isAnnualForColor ? 0x80L : 0x40L;
            }
            hasOriginalPrice = originalPrice != null;
            hasSymbol = symbol != null;
            // isAnnual picks the annual or monthly subtitle string; the same flag, read again as
            // isAnnualForColor, picks green_second or grey for the divider.
            subtitle = isAnnual
                    ? labelOne.getResources().getString(co.peldator.android.R.string.byu_win_back_item_33perc_subtitle_annual)
                    : labelOne.getResources().getString(co.peldator.android.R.string.byu_win_back_item_33perc_subtitle_month);
            dividerColor = getColorFromResource(dividerView,
                    isAnnualForColor ? co.peldator.android.R.color.green_second : co.peldator.android.R.color.grey);
            hasPriceCoins = priceCoins != null;
            // The savings string is formatted with saveDollars even when it is 0; only the button
            // row's visibility depends on it being non-zero.
            saveText = savingsText.getResources()
                    .getString(co.peldator.android.R.string.byu_win_back_item_33perc_save, Integer.valueOf(saveDollars));
            boolean hasSavings = saveDollars != 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasOriginalPrice ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Marker 0x2000 means a symbol exists, which is the only case where priceDollars
                // is read below.
                if (hasSymbol) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasPriceCoins) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasSavings ? 0x200L : 0x100L;
            }
            buttonRowVisibility = hasSavings ? View.VISIBLE : View.GONE;
        } else {
            subtitle = null;
            dividerColor = 0;
            saveText = null;
            buttonRowVisibility = 0;
            hasOriginalPrice = false;
            symbol = null;
            hasPriceCoins = false;
            periodString = null;
            priceCoins = null;
            originalPrice = null;
            hasSymbol = false;
        }
        String priceDollars;
        boolean hasPriceDollars;
        if ((dirtyFlags & 0x2000L) != 0) {
            if (modelValue != null) {
                priceDollars = modelValue.getPriceDollars();
            } else {
                priceDollars = null;
            }
            hasPriceDollars = priceDollars != null;
        } else {
            priceDollars = null;
            hasPriceDollars = false;
        }
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0) {
            // A null original price is replaced by the general_empty_string resource rather than
            // left null.
            if (!hasOriginalPrice) {
                originalPrice = titleLabel.getResources().getString(co.peldator.android.R.string.general_empty_string);
            }
        } else {
            originalPrice = null;
        }
        String coinsText;
        if ((dirtyFlags & 0x8000L) != 0) {
            coinsText = labelThree.getResources()
                    .getString(co.peldator.android.R.string.monetization_pricing_screen_price_coins, priceCoins);
        } else {
            coinsText = null;
        }
        if (bindDirty != 0) {
            // A currency price needs both a symbol and priceDollars: without a symbol
            // hasPriceDollars is forced false, and the outcome sets marker 0x8 or 0x4.
            if (!hasSymbol) {
                hasPriceDollars = false;
            }
            if (!hasPriceCoins) {
                coinsText = labelThree.getResources().getString(co.peldator.android.R.string.general_empty_string);
            }
            if (bindDirty != 0) {
                if (hasPriceDollars) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            coinsText = null;
            hasPriceDollars = false;
        }
        String priceText;
        // Example: symbol "$" and priceDollars "9.99" set 0x8, so
        // monetization_pricing_screen_price is formatted with both. A missing symbol or price
        // leaves 0x4, and general_empty_string is used instead.
        if ((dirtyFlags & 0x8L) != 0) {
            String dollars = modelValue != null ? modelValue.getPriceDollars() : priceDollars;
            priceText = labelFour.getResources()
                    .getString(co.peldator.android.R.string.monetization_pricing_screen_price, symbol, dollars);
        } else {
            priceText = null;
        }
        long viewDirty = dirtyFlags & 0x3L;
        if (viewDirty != 0) {
            if (!hasPriceDollars) {
                priceText = labelFour.getResources().getString(co.peldator.android.R.string.general_empty_string);
            }
        } else {
            priceText = null;
        }
        // Every view is written on each pass with 0x1 or 0x2. For example, saveDollars 5 gives a
        // savings text formatted with 5 and a VISIBLE button row, while 0 gives GONE.
        if (viewDirty != 0) {
            this.dividerView.setBackground(new ColorDrawable(dividerColor));
            TextViewBindingAdapter.setText(this.savingsText, saveText);
            TextViewBindingAdapter.setText(this.labelOne, subtitle);
            TextViewBindingAdapter.setText(this.labelTwo, periodString);
            TextViewBindingAdapter.setText(this.labelThree, coinsText);
            TextViewBindingAdapter.setText(this.labelFour, priceText);
            TextViewBindingAdapter.setText(this.titleLabel, originalPrice);
            this.buttonRow.setVisibility(buttonRowVisibility);
        }
    }

    /**
     * Only id 60 is accepted and routed through setModel, where a value of another type fails the
     * cast; any other id returns false without change.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 60) {
            setModel((ItemForPurchaseUiDetails) variable);
        } else {
            return false;
        }
        return true;
    }
}
