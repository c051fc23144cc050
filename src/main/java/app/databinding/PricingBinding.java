/*
 * Fills a pricing card from a purchase item's UI details: per-month price, period, coin price,
 * currency price, original price, and a savings line whose container shows only when there is a
 * saving. setViewModel stores the model, sets bit 0x1 and requests a rebind. executeBindings reads
 * each value, records in local flag bits which optional values are present, and uses those bits to
 * decide which strings to format. An absent value is replaced by the empty-string resource rather
 * than left null, except the period, which is passed as read.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.buy.ItemForPurchaseUiDetails;
import co.peldator.android.R;

public class PricingBinding extends DetailsBinding2  {

    /**
     * Layout views with no binding expression, located by id and placed at array slots 8 to 11 for
     * the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.text_per_month, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.guideline1, 11);
    }
    public final AppCompatTextView perMonthText;

    public PricingBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0, bound views at 1 to 7, and the id-mapped divider, text and
        // guidelines at 8 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private PricingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[8], (Guideline) bindings[10], (Guideline) bindings[11],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4],
                (LinearLayoutCompat) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 6 is the view that executeBindings fills with the save text.
        this.perMonthText = (AppCompatTextView) bindings[6];
        this.perMonthText.setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.fourthView.setTag(null);
        this.thirdView.setTag(null);
        this.fifthView.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwritten, not ORed: the invalidate bit alone satisfies every 0x3 test, and
                // the branch bits are set fresh inside executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ItemForPurchaseUiDetails ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemForPurchaseUiDetails viewModel = this.viewModel;
        String viewModelOriginalPrice = null;
        String viewModelSymbol = null;
        String viewModelPeriodString = null;
        String viewModelPricePerMonthString = null;
        String viewModelPriceCoins = null;
        String viewModelPriceDollars = null;
        int viewModelSaveDollars = 0;
        boolean hasOriginalPrice = false;
        boolean hasSymbol = false;
        boolean hasPricePerMonth = false;
        boolean hasPriceCoins = false;
        boolean hasPriceDollars = false;
        String saveText = null;
        int discountVisibility = View.VISIBLE;
        String priceCoinsText = null;
        String priceText = null;

        // With a null model every string stays null and saveDollars stays 0, so each optional text
        // falls back to the empty-string resource and the discount container is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelOriginalPrice = viewModel.getOriginalPrice();
                    viewModelSymbol = viewModel.getSymbol();
                    viewModelPeriodString = viewModel.getPeriodString();
                    viewModelPricePerMonthString = viewModel.getPricePerMonthString();
                    viewModelPriceCoins = viewModel.getPriceCoins();
                    viewModelSaveDollars = viewModel.getSaveDollars();
                }
                hasOriginalPrice = viewModelOriginalPrice != null;
                hasSymbol = viewModelSymbol != null;
                hasPricePerMonth = viewModelPricePerMonthString != null;
                hasPriceCoins = viewModelPriceCoins != null;
                boolean hasSaveDollars = viewModelSaveDollars != 0;
                // Formatted on every pass, even when the saving is 0; only the container's
                // visibility depends on the amount.
                saveText = perMonthText.getResources().getString(R.string.byu_win_back_item_33perc_save, Integer.valueOf(viewModelSaveDollars));

                // Each pair of bits records a branch: the higher bit when the value exists, the
                // lower when it does not. These bits live only in the local copy, since
                // mDirtyFlags was already cleared.
                dirtyFlags |= hasOriginalPrice ? 0x20L : 0x10L;
                dirtyFlags |= hasSymbol ? 0x800L : 0x400L;
                dirtyFlags |= hasPricePerMonth ? 0x200L : 0x100L;
                dirtyFlags |= hasPriceCoins ? 0x2000L : 0x1000L;
                dirtyFlags |= hasSaveDollars ? 0x80L : 0x40L;
                discountVisibility = hasSaveDollars ? View.VISIBLE : View.GONE;
        }
        // the dollar price is only read when a currency symbol is present
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    viewModelPriceDollars = viewModel.getPriceDollars();
                }
                hasPriceDollars = viewModelPriceDollars != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (!hasOriginalPrice) {
                viewModelOriginalPrice = fifthView.getResources().getString(R.string.general_empty_string);
            }
            if (!hasPricePerMonth) {
                viewModelPricePerMonthString = firstView.getResources().getString(R.string.general_empty_string);
            }
        }
        // 0x2000 is set only when the coin price is non-null, so this format never receives a null
        // coin price.
        if ((dirtyFlags & 0x2000L) != 0) {
            priceCoinsText = fourthView.getResources().getString(R.string.monetization_pricing_screen_price_coins, viewModelPriceCoins);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A dollar price with no symbol is dropped, so the price line needs both values.
            if (!hasSymbol) {
                hasPriceDollars = false;
            }
            if (!hasPriceCoins) {
                priceCoinsText = fourthView.getResources().getString(R.string.general_empty_string);
            }
            dirtyFlags |= hasPriceDollars ? 0x8L : 0x4L;
        }
        // 0x8 requires both symbol and dollar price. For example, symbol "$" with price "9.99"
        // formats the price resource with those two, while a null symbol leaves 0x4 set and the
        // line empty.
        if ((dirtyFlags & 0x8L) != 0) {
            String priceDollars = viewModel != null ? viewModel.getPriceDollars() : viewModelPriceDollars;
            priceText = thirdView.getResources().getString(R.string.monetization_pricing_screen_price, viewModelSymbol, priceDollars);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (!hasPriceDollars) {
                priceText = thirdView.getResources().getString(R.string.general_empty_string);
            }

            // The six texts and the container visibility are written together on each pass that
            // has bit 0x1 or 0x2.
            TextViewBindingAdapter.setText(this.perMonthText, saveText);
            TextViewBindingAdapter.setText(this.firstView, viewModelPricePerMonthString);
            TextViewBindingAdapter.setText(this.secondView, viewModelPeriodString);
            TextViewBindingAdapter.setText(this.fourthView, priceCoinsText);
            TextViewBindingAdapter.setText(this.thirdView, priceText);
            TextViewBindingAdapter.setText(this.fifthView, viewModelOriginalPrice);
            this.container.setVisibility(discountVisibility);
        }
    }

    // bit 0: viewModel, bit 1: invalidate all; higher bits record the branches taken
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 60 is the only accepted variable; any other returns false.
        if (variableId == 60) {
            setViewModel((ItemForPurchaseUiDetails) variable);
        } else {
            return false;
        }
        return true;
    }
}
