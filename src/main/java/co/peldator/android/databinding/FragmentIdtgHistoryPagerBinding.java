package co.peldator.android.databinding;

import app.databinding.MainScreenBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;


/**
 * Binding for the breach history screen. Dirty bits: 1 = visibleFlag changed, 2 = headerText
 * changed, 4 = full rebind requested by w().
 */
public class FragmentIdtgHistoryPagerBinding extends MainScreenBinding {

    /**
     * Maps a view ID to its slot in the bindings array. Slots 0, 1 and 2 have no entry here.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(co.peldator.android.R.id.appbar, 3);
        viewIdMap.put(co.peldator.android.R.id.collapsing_toolbar, 4);
        viewIdMap.put(co.peldator.android.R.id.container_header, 5);
        viewIdMap.put(co.peldator.android.R.id.appCompatTextView16, 6);
        viewIdMap.put(co.peldator.android.R.id.appCompatTextView17, 7);
        viewIdMap.put(co.peldator.android.R.id.toolbar, 8);
        viewIdMap.put(co.peldator.android.R.id.btnPopBack, 9);
        viewIdMap.put(co.peldator.android.R.id.tab_layout, 10);
        viewIdMap.put(co.peldator.android.R.id.tab_fixed, 11);
        viewIdMap.put(co.peldator.android.R.id.tab_ignored, 12);
        viewIdMap.put(co.peldator.android.R.id.rv_breach_history, 13);
        viewIdMap.put(android.R.id.text1, 14);
        viewIdMap.put(co.peldator.android.R.id.btn_add_email, 15);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The w() call at the end of the constructor overwrites it with 4.
     */
    public long dirtyFlags = -1L;

    public FragmentIdtgHistoryPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count and covers the highest slot, 15, that the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    private FragmentIdtgHistoryPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7],
                (AppBarLayout) bindings[3], (AppCompatButton) bindings[15], (ImageView) bindings[9],
                (CollapsingToolbarLayout) bindings[4], (LinearLayout) bindings[5],
                (CoordinatorLayout) bindings[0], (RecyclerView) bindings[13], (TabItem) bindings[11],
                (TabItem) bindings[12], (TabLayout) bindings[10], (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[2], (Toolbar) bindings[8]);

        coordinator.setTag(null);

        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);

        titleLabel.setTag(null);

        // Stores this binding on the root under the dataBinding key, so it can be fetched from the
        // view later.
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHeaderText(String headerText) {
        // The field is written before the dirty bit is set, so a pass that sees bit 2 already
        // reads the new text.
        this.headerText = headerText;

        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(21);


        requestRebind();
    }

    @Override
    public void setVisibleFlag(Boolean visibleFlag) {
        this.visibleFlag = visibleFlag;

        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);


        requestRebind();
    }

    /**
     * Snapshots and clears the bits under the lock, then touches views outside it. A setter that
     * runs after the snapshot sets its bit again, and the next pass picks it up.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean visibleFlag = this.visibleFlag;
        String headerText = this.headerText;
        int rootLayoutVisibility = 0;
        // Mask 5 means visibleFlag changed or a full rebind is pending.
        boolean visibleFlagValue = (dirtyFlags & 5L) != 0L && safeUnbox(visibleFlag);

        if ((dirtyFlags & 5L) != 0L) {
            // Bits 8 and 16 go only into the local copy, and nothing later in this pass reads
            // them.
            dirtyFlags |= visibleFlagValue ? 16L : 8L;

            // 0 and 8 are View.VISIBLE and View.GONE.
            rootLayoutVisibility = visibleFlagValue ? 0 : 8;
        }

        if ((dirtyFlags & 5L) != 0L) {
            rootLayout.setVisibility(rootLayoutVisibility);
        }

        // Mask 6 means the header changed or a full rebind is pending.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(titleLabel, headerText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with 4. Bit 4 falls inside both
            // masks used by k(), so both properties still get bound.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 21) {
            setHeaderText((String) variable);
        } else if (variableId == 27) {
            setVisibleFlag((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentIdtgHistoryPagerBinding bind(View view) {
        return (FragmentIdtgHistoryPagerBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_idtg_history_pager);
    }
}
