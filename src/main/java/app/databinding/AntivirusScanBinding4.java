/*
 * Exposes an action button, an icon, a container and a list from an inflated layout, together with
 * an AntivirusScanVM that a subclass binds into them. The getter reads the stored model, and the
 * abstract setter leaves storing and rebinding to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM;

public abstract class AntivirusScanBinding4 extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final ImageView icon;

    public final ConstraintLayout container;

    public final RecyclerView list;

    /**
     * Null until something assigns it; it is protected so a subclass can write it from its
     * setScanItem.
     */
    protected AntivirusScanVM scanItem;

    public static final int DEFAULT_SCAN = 0;

    public AntivirusScanBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatTextView multiLabel, AppCompatTextView firstLabel,
                                 AppCompatButton actionButton, AppCompatImageView
                                         moreIcon, ImageView icon, ConstraintLayout container, RecyclerView list) {
        // ViewDataBinding receives the root and the count of observed local fields before the
        // final view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.container = container;
        this.list = list;
    }

    public AntivirusScanVM getScanItem() {
        return scanItem;
    }

    public abstract void setScanItem(AntivirusScanVM item);
}
