/*
 * Binds the item_antivirus_scanning_status layout: a root LinearLayoutCompat and one
 * AntivirusScanVM.ScanningBlockStatus value. inflate builds it from that layout. The status is
 * then passed to the abstract setScanItem, and getScanItem reads the protected scanItem field,
 * which is null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM;

public abstract class ScanItemBinding extends ViewDataBinding {

    public final LinearLayoutCompat rootLayout;

    protected AntivirusScanVM.ScanningBlockStatus scanItem;


    public ScanItemBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayoutCompat rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public AntivirusScanVM.ScanningBlockStatus getScanItem() {
        return scanItem;
    }

    public abstract void setScanItem(AntivirusScanVM.ScanningBlockStatus scanItem);

    /**
     * This class has no one-argument overload, so callers must supply the parent and the attach
     * flag. Passing attachToRoot true adds the inflated row to root immediately.
     */
    public static ScanItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_antivirus_scanning_status, root, attachToRoot, null);
    }
}
