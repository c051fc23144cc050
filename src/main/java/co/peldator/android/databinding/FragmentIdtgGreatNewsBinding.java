package co.peldator.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.databinding.AddEmailBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.player.ViewBindings;

/**
 * Concrete add-email binding with no observed fields; the super call passes 0, so onFieldChange
 * never reacts.
 */
public class FragmentIdtgGreatNewsBinding extends AddEmailBinding {
    /**
     * Bit 1 means subtitle was set and bit 2 means a full rebind. Mask 3 covers both.
     */
    public long dirtyFlags = -1;
    /**
     * Slot 0 is the root and slot 1 is the title, both found by tag. Slots 2 to 6 come from these
     * ids, giving the array size of 7.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(co.peldator.android.R.id.btnPopBack, 2);
        viewIds.put(co.peldator.android.R.id.constraintLayout, 3);
        viewIds.put(co.peldator.android.R.id.imageView, 4);
        viewIds.put(co.peldator.android.R.id.textView, 5);
        viewIds.put(co.peldator.android.R.id.btnDone, 6);
    }

    public FragmentIdtgGreatNewsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIds));
    }

    private FragmentIdtgGreatNewsBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The title is objArr[1], passed last. The base class drops objArr[5].
        super(component, view, 0, (AppCompatButton) objArr[6], (ImageView) objArr[2], (ConstraintLayout) objArr[3], (AppCompatImageView) objArr[4], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[1]);

        ((ConstraintLayout) objArr[0]).setTag(null);
        this.title.setTag(null);

        view.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSubtitle(@Nullable String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = null;
        String str2 = this.subtitle;
        // Either bit forces a rebind, so the title is formatted on the first pass even if
        // setSubtitle was never called.
        long j3 = j2 & 3;
        if (j3 != 0) {
            // Formatting needs Resources, so it runs here rather than in setSubtitle. The subtitle
            // is the format's only argument.
            str = this.title.getResources().getString(co.peldator.android.R.string.idtg_addEmail_screen_noLeaks_subtitle, new Object[]{str2});
        }
        if (j3 != 0) {
            ViewBindings.setHtmlText(this.title, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies mask 3 in executeBindings, forcing the title to be rebuilt.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 19) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentIdtgGreatNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.fragment_idtg_great_news, root, attachToRoot, null);
    }
}
