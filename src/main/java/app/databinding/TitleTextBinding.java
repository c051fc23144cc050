package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

/**
 * Bits: 1 text replaced, 2 full rebind. The mask 3 in k() covers both.
 */
public class TitleTextBinding extends TextBinding2 {
    public long dirtyFlags;
    public final AppCompatTextView titleView;

    public TitleTextBinding(androidx.databinding.f bindingComponent, View root) {
        // viewIds is null, so both views are located by their layout tags.
        Object[] objects = ViewDataBinding.B(bindingComponent, root, 2, null, null);
        // No observable slots; C always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag((Object) null);
        this.titleView = (AppCompatTextView) objects[1];
        this.titleView.setTag((Object) null);
        root.setTag(R.ViewIds.dataBinding, this);
        w();
    }

    @Override
    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        f(22);
        H();
    }

    @Override
    public boolean C(int index, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void k() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        if ((j & 3) != 0) {
            s0.e_2.c(this.titleView, text);
        }
    }

    @Override
    public boolean s() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void w() {
        synchronized (this) {
            // Bit 2 alone passes the mask 3, so the first pass writes the text even if setText was
            // never called.
            this.dirtyFlags = 2;
        }
        H();
    }
}
