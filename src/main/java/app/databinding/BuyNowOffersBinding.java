/*
 * Binds a two-pane layout whose panes each host an included summary-card layout, and drives both
 * included bindings alongside its own. It has no variables or observed fields, so its only dirty
 * bit comes from invalidateAll. executeBindings clears both cards' summaries on that bit and then
 * runs each card's own pending bindings. invalidateAll and hasPendingBindings likewise reach both
 * cards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

public class BuyNowOffersBinding extends TwoPaneFrameBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final SummaryCardBinding included1;
    public final SummaryCardBinding included2;
    public long dirtyFlags = -1;

    static {
        // Both panes, at slots 1 and 2, include the same card layout, and the card bindings land
        // in slots 3 and 4 of a five-slot array.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"layout_buy_now_offer_50_perc"}, new int[]{3}, new int[]{R.layout.layout_buy_now_offer_50_perc});
        sIncludes.setIncludes(2, new String[]{"layout_buy_now_offer_50_perc"}, new int[]{4}, new int[]{R.layout.layout_buy_now_offer_50_perc});
    }

    public BuyNowOffersBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, null));
    }

    private BuyNowOffersBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (FrameLayout) bindings[2], (FrameLayout) bindings[1]);
        this.leftPane.setTag(null);
        this.rightPane.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.included1 = (SummaryCardBinding) bindings[3];
        // Registers the card as a child of this binding, so its rebinds are scheduled through this
        // one.
        setContainedBinding(this.included1);
        this.included2 = (SummaryCardBinding) bindings[4];
        setContainedBinding(this.included2);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 covers bit 2, which invalidateAll sets, so the summaries are reset to null on
        // every full rebind and nothing here sets them otherwise.
        if ((dirtyFlags & 3) != 0) {
            this.included1.setSummary(null);
            this.included2.setSummary(null);
        }
        // Runs each card's pending bindings after its summary is set, so the null value reaches
        // the card's views in the same pass.
        executeBindingsOn(this.included1);
        executeBindingsOn(this.included2);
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
        this.included1.invalidateAll();
        this.included2.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A card can have pending changes even when this binding has none, so both cards are
        // checked.
        if (this.included1.hasPendingBindings()) {
            return true;
        }
        if (this.included2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
