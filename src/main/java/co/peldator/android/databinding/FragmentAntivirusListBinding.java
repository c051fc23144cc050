package co.peldator.android.databinding;

import app.databinding.AntivirusScanBinding4;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM;
import app.player.AppExtensionsKt;
import app.player.ViewBindings;
import androidx.core.content.ContextCompat;

/**
 * Shows baseCommanderServer while storage access is not granted for the current scanItem, and
 * hides it otherwise.
 */
public class FragmentAntivirusListBinding extends AntivirusScanBinding4 {

    /**
     * Slot 0 is the container and slot 1 is baseCommanderServer. Neither is in the map; both are
     * read from the array directly.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final LinearLayoutCompat baseCommanderServer;

    static {
        viewIdMap.put(co.peldator.android.R.id.btnPopBack, 2);
        viewIdMap.put(co.peldator.android.R.id.appCompatTextView16, 3);
        viewIdMap.put(co.peldator.android.R.id.btnMore, 4);
        viewIdMap.put(co.peldator.android.R.id.appCompatTextView17, 5);
        viewIdMap.put(co.peldator.android.R.id.rvLeaks, 6);
        viewIdMap.put(co.peldator.android.R.id.btn_allow_scan, 7);
    }

    /**
     * -1 sets every bit, so the first k() evaluates visibility.
     */
    public long pendingFlags = -1L;

    public FragmentAntivirusListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Count 8 covers slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private FragmentAntivirusListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[5],
                (AppCompatButton) bindings[7],
                (AppCompatImageView) bindings[4],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[6]);
        this.container.setTag(null);
        // The base class has no field for slot 1, so this subclass keeps it.
        this.baseCommanderServer = (LinearLayoutCompat) bindings[1];
        this.baseCommanderServer.setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setScanItem(AntivirusScanVM item) {
        this.scanItem = item;
        synchronized (this) {
            // Bit 1 means scanItem changed. It is OR-ed in so a pending refresh bit is kept.
            this.pendingFlags = this.pendingFlags | 1L;
        }

        notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flag;
        // Flags are read and cleared under the lock, so a setter that runs during the rebind sets
        // a fresh bit and is not lost.
        synchronized (this) {
            flag = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        AntivirusScanVM item1 = this.scanItem;
        // 3 is 1 | 2, so either a new scanItem or a full refresh re-evaluates visibility.
        long dirtyFlags = flag & 3L;
        boolean autogenConverted = false;
        if (dirtyFlags != 0L) {
            Context context;
            // With a null item the result stays false, and the inversion below shows the panel.
            if (item1 != null) {
                context = AppExtensionsKt.getAppContext(item1);
                // From API level 30 only isExternalStorageManager decides. Below that, both the
                // read and write checks must return 0 for access to count as granted.
                if (Build.VERSION.SDK_INT >= 30) {
                    autogenConverted = Environment.isExternalStorageManager();
                } else if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    autogenConverted = false;
                } else if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    autogenConverted = false;
                } else {
                    autogenConverted = true;
                }
            }

            // The panel is shown while storage access has not been granted.
            autogenConverted = !autogenConverted;
        }

        // Visibility changes only when a relevant bit was pending; otherwise the view keeps its
        // last state.
        if (dirtyFlags != 0L) {
            ViewBindings.setVisible(this.baseCommanderServer, autogenConverted);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with the refresh bit (2), which k() treats like a changed
            // item.
            this.pendingFlags = 2L;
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
        if (variableId == 3) {
            setScanItem((AntivirusScanVM) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentAntivirusListBinding bind(View view) {
        return (FragmentAntivirusListBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_antivirus_list);
    }
}
