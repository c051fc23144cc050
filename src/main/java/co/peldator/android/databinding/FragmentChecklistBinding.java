package co.peldator.android.databinding;

import app.databinding.ActivityBreachListBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class FragmentChecklistBinding extends ActivityBreachListBinding {

    /**
     * Maps layout view IDs to slots in the bindings array. Slot 0 is not in the map and is passed
     * on as the CoordinatorLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(co.peldator.android.R.id.appbar, 1);
        viewIdMap.put(co.peldator.android.R.id.collapsing_toolbar, 2);
        viewIdMap.put(co.peldator.android.R.id.container_header, 3);
        viewIdMap.put(co.peldator.android.R.id.lottieAnim, 4);
        viewIdMap.put(co.peldator.android.R.id.txt_counter, 5);
        viewIdMap.put(co.peldator.android.R.id.txt_header_subtitle, 6);
        viewIdMap.put(co.peldator.android.R.id.toolbar, 7);
        viewIdMap.put(co.peldator.android.R.id.txt_header_title, 8);
        viewIdMap.put(co.peldator.android.R.id.btnPopBack, 9);
        viewIdMap.put(co.peldator.android.R.id.rv_checklist, 10);
    }

    /**
     * -1 sets every bit, so the binding starts dirty until k() clears it.
     */
    public long pendingFlags = -1L;

    public FragmentChecklistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 11 must exceed the highest slot, 10. A new mapped view needs a new slot and a
        // larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FragmentChecklistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1],
                (ImageView) bindings[9], (CollapsingToolbarLayout) bindings[2],
                (ConstraintLayout) bindings[3], (LottieAnimationView) bindings[4],
                (CoordinatorLayout) bindings[0], (RecyclerView) bindings[10],
                (Toolbar) bindings[7], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8]);
        this.coordinatorLayout.setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This layout has no expressions, so clearing the flags is all a rebind does.
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 1 rather than OR-ing them in. s() reports true
            // until k() runs.
            this.pendingFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int field) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentChecklistBinding bind(View view) {
        return (FragmentChecklistBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_checklist);
    }
}
