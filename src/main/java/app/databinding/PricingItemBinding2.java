/*
 * Binds one ItemForPurchaseUiDetails to a pricing card: divider colour, card background, and texts
 * for price, coins, original price, per-month price, period and savings. setItem stores the item,
 * sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2 instead. executeBindings runs
 * when either bit is set, then reads the item once and derives every view value from it. Temporary
 * higher bits in the local copy of the flags record which branch each value took, and later steps
 * test those bits.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.buy.ItemForPurchaseUiDetails;
import app.player.ViewBindings;
import co.peldator.android.R;

public class PricingItemBinding2 extends DetailsBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the item changed, bit 2 means a full refresh; executeBindings uses bits above
     * these only on its local copy.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout mboundView0;

    static {
        // Only views without bound expressions need ids here; slot 0 is the root and the bound
        // text views fill slots 1 to 7, so mapBindings gets a size of 11.
        final SparseIntArray sViewsWithIds1 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds1;
        sViewsWithIds1.put(R.id.text_per_month, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.guideline1, 10);
    }

    public PricingItemBinding2(androidx.databinding.DataBindingComponent rt, View view) {
        this(rt, view, ViewDataBinding.mapBindings(rt, view, 11, null, sViewsWithIds));
    }

    private PricingItemBinding2(androidx.databinding.DataBindingComponent rt, View view, Object[] objArr) {
        // The cast order must match the DetailsBinding constructor: slot 2 is the divider, slots 9
        // and 10 the guidelines, and slot 8 the per-month text.
        super(rt, view, 0, (View) objArr[2], (Guideline) objArr[9], (Guideline) objArr[10], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[6]);
        this.mDirtyFlags = -1;
        this.divider0.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.txtLine5.setTag(null);
        this.txtSwitch2.setTag(null);
        this.txtSharedScreen.setTag(null);
        this.txtLine3.setTag(null);
        this.txtLine4.setTag(null);
        this.txtLine6.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void setItem(ItemForPurchaseUiDetails itemForPurchaseUiDetails) {
        this.item = itemForPurchaseUiDetails;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemForPurchaseUiDetails itemForPurchaseUiDetails = this.item;
        // Either dirty bit forces all values to be recomputed, because every view depends on the
        // single item.
        long j2 = j & 3;
        boolean z;
        String str5;
        boolean z5;
        String str2;
        String str4;
        String str3;
        String str;
        int i;
        boolean z2;
        boolean z4;
        boolean z6;
        boolean z7;
        int colorFromResource;
        Drawable drawable;
        int i2;
        if (j2 != 0) {
            // A null item yields null texts, false flags and zero savings; empty-string fallbacks
            // below then blank the texts.
            if (itemForPurchaseUiDetails != null) {
                z = itemForPurchaseUiDetails.getHighlighted();
                str5 = itemForPurchaseUiDetails.getSymbol();
                z5 = itemForPurchaseUiDetails.isAnnual();
                str2 = itemForPurchaseUiDetails.getPeriodString();
                str4 = itemForPurchaseUiDetails.getPricePerMonthString();
                str3 = itemForPurchaseUiDetails.getOriginalPrice();
                str = itemForPurchaseUiDetails.getPriceCoins();
                i = itemForPurchaseUiDetails.getSaveDollars();
            } else {
                z = false;
                str5 = null;
                z5 = false;
                str2 = null;
                str4 = null;
                str3 = null;
                str = null;
                i = 0;
            }
            if (j2 != 0) {
                if (z) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            if ((j & 3) != 0) {
                if (z5) {
                    j = j | 32 | 131072;
                } else {
                    j = j | 16 | 65536;
                }
            }
            z2 = str5 != null;
            // The colour and background use isAnnual before z5 is narrowed below, so an annual
            // item that is not highlighted still gets the green styling.
            if (z5) {
                colorFromResource = getColorFromResource(this.divider0, R.color.green_second);
            } else {
                colorFromResource = getColorFromResource(this.divider0, R.color.grey);
            }
            if (z5) {
                drawable = AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.bg_rounded_green_regular);
            } else {
                drawable = AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.bg_rounded_white_90_regular);
            }
            z4 = str4 != null;
            z6 = str3 != null;
            z7 = str != null;
            boolean z8 = i != 0;
            // Higher dirty bits record which branch each bound value took
            if ((j & 3) != 0) {
                if (z2) {
                    // Bit 2048 marks a non-null symbol and gates reading priceDollars; bit 128
                    // gates formatting the savings text.
                    j = j | 128 | 2048;
                } else {
                    j = j | 64 | 1024;
                }
            }
            if ((j & 3) != 0) {
                j |= z4 ? 512 : 256;
            }
            if ((j & 3) != 0) {
                j |= z6 ? 524288 : 262144;
            }
            if ((j & 3) != 0) {
                j |= z7 ? 8192 : 4096;
            }
            if ((j & 3) != 0) {
                j |= z8 ? 2097152 : 1048576;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the savings line hides when saveDollars
            // is 0.
            i2 = z8 ? 0 : 8;
        } else {
            colorFromResource = 0;
            drawable = null;
            z4 = false;
            z6 = false;
            z2 = false;
            str5 = null;
            z = false;
            str = null;
            i = 0;
            str2 = null;
            i2 = 0;
            str3 = null;
            z7 = false;
            z5 = false;
            str4 = null;
        }
        boolean z3;
        String str6;
        // priceDollars is read only when a symbol exists, so the price line never formats without
        // a currency symbol.
        if ((j & 2048) != 0) {
            if (itemForPurchaseUiDetails != null) {
                str6 = itemForPurchaseUiDetails.getPriceDollars();
            } else {
                str6 = null;
            }
            z3 = str6 != null;
        } else {
            str6 = null;
            z3 = false;
        }
        long j3 = j & 3;
        String str7;
        if (j3 != 0) {
            // The per-month line is visible only for an item that is both highlighted and annual.
            if (!z) {
                z5 = false;
            }
            // Missing per-month or original price strings fall back to the general empty string
            // resource rather than null.
            str7 = z4 ? str4 : this.txtLine5.getResources().getString(R.string.general_empty_string);
            if (!z6) {
                str3 = this.txtLine4.getResources().getString(R.string.general_empty_string);
            }
        } else {
            str7 = null;
            str3 = null;
            z5 = false;
        }
        String string;
        if ((j & 8192) != 0) {
            string = this.txtSharedScreen.getResources().getString(R.string.monetization_pricing_screen_price_coins, str);
        } else {
            string = null;
        }
        // For example, saveDollars 20 with a symbol gives the save string formatted with 20; with
        // no symbol, the empty string replaces it below.
        String str8 = (j & 128) != 0
                ? this.txtLine6.getResources().getString(R.string.monetization_pricing_screen_save, Integer.valueOf(i))
                : null;
        if (j3 != 0) {
            if (!z2) {
                str8 = this.txtLine6.getResources().getString(R.string.general_empty_string);
            }
            // z3 ends up true only when both symbol and priceDollars are non-null; bit 32768 then
            // selects the formatted price.
            if (!z2) {
                z3 = false;
            }
            if (!z7) {
                string = this.txtSharedScreen.getResources().getString(R.string.general_empty_string);
            }
            if (j3 != 0) {
                if (z3) {
                    j |= 32768;
                } else {
                    j |= 16384;
                }
            }
        } else {
            string = null;
            str8 = null;
            z3 = false;
        }
        String string2;
        if ((j & 32768) != 0) {
            // Re-reading from the item gives the same priceDollars as str6 whenever the item is
            // non-null.
            String str9 = itemForPurchaseUiDetails != null ? itemForPurchaseUiDetails.getPriceDollars() : str6;
            // For example, symbol "$" and priceDollars "9.99" are passed as the two format
            // arguments of the price string.
            string2 = this.txtLine3.getResources().getString(R.string.monetization_pricing_screen_price, str5, str9);
        } else {
            string2 = null;
        }
        long j4 = j & 3;
        String str10 = j4 != 0
                ? !z3 ? this.txtLine3.getResources().getString(R.string.general_empty_string) : string2
                : null;
        // Views are written only after a dirty bit was seen, so a rebind with no bits set changes
        // nothing.
        if (j4 != 0) {
            this.divider0.setBackground(new ColorDrawable(colorFromResource));
            this.mboundView0.setBackground(drawable);
            TextViewBindingAdapter.setText(this.txtLine5, str7);
            ViewBindings.setVisible(this.txtLine5, z5);
            TextViewBindingAdapter.setText(this.txtSwitch2, str2);
            TextViewBindingAdapter.setText(this.txtSharedScreen, string);
            TextViewBindingAdapter.setText(this.txtLine3, str10);
            TextViewBindingAdapter.setText(this.txtLine4, str3);
            TextViewBindingAdapter.setText(this.txtLine6, str8);
            this.txtLine6.setVisibility(i2);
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
            // Assignment rather than OR: bit 2 alone already forces every value to be recomputed.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 60 is the same id that setItem reports through notifyPropertyChanged; any other id
        // returns false.
        if (variableId == 60) {
            setItem((ItemForPurchaseUiDetails) variable);
        } else {
            return false;
        }
        return true;
    }
}
