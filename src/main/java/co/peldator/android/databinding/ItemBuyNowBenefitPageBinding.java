package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.databinding.BuyNowBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.peldator.android.R;
import co.peldator.android.ui.buy.BuyNowFragment;

/**
 * Binds one BuyNowFragment.BenefitPage's image resource, title and subtitle to an item layout. Bit
 * 0x1 is the handler and 0x2 is full refresh.
 */
public class ItemBuyNowBenefitPageBinding extends BuyNowBinding {

    public ItemBuyNowBenefitPageBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root at 0 and three bound views. There are no unbound views, so no
        // id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemBuyNowBenefitPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Mask 0x3 covers this bit and the handler bit, so either one reruns the whole block.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(BuyNowFragment.BenefitPage Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int handlerBgRes = 0;
        java.lang.String handlerTitle = null;
        java.lang.String handlerSubtitle = null;
        BuyNowFragment.BenefitPage handler = this.handler;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler, setImageResource receives 0 and both text setters receive
                // null.
                if (handler != null) {
                    // read handler.bgRes
                    handlerBgRes = handler.getBgRes();
                    // read handler.title
                    handlerTitle = handler.getTitle();
                    // read handler.subtitle
                    handlerSubtitle = handler.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setImageResource(handlerBgRes);
            TextViewBindingAdapter.setText(this.subtitle, handlerSubtitle);
            TextViewBindingAdapter.setText(this.title, handlerTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 29) {
            setHandler((BuyNowFragment.BenefitPage) variable);
        } else {
            return false;
        }
        return true;
    }

    public static ItemBuyNowBenefitPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_buy_now_benefit_page, root, attachToRoot, null);
    }
}
