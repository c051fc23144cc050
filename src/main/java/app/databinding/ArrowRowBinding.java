/*
 * Binds a layout to the connected VPN city exposed by a BrowsingViewModel: it shows the city name,
 * loads its flag image and shows the subtitle only while connected. Setters, LiveData callbacks
 * and invalidateAll only set bits in dirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits and pushes the values into the views. The LiveData is observed in local
 * slot 0, which is the only slot onFieldChange reacts to.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;

import vpn.model.VpnCity;
import app.browsing.BrowsingViewModel;
import app.player.ImageContent;
import app.player.ViewBindings;
import co.peldator.android.R;

public class ArrowRowBinding extends ListItemBinding3 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Pending-change bits: 1 means the observed LiveData changed, 2 means a new view model was
     * set, and 4 means a full rebind was requested. The starting -1 marks everything dirty until
     * the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1;


    public ArrowRowBinding(DataBindingComponent component, View root) {
        // Collects the root and its tagged children into a five-slot array; viewIds sends the view
        // with id arrow to slot 4.
        this(component, root, mapBindings(component, root, 5, null, viewIds));
    }

    private ArrowRowBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3]);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        ImageContent flagImage;
        String cityName = null;
        int openTextVisibility = 0;
        // Reading and clearing under the lock means a change flagged from another thread while
        // binding runs stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BrowsingViewModel model = this.viewModel;
        // Any of bits 1, 2 or 4 re-reads the model; for example setViewModel alone leaves 2, and 2
        // & 7 is non-zero.
        long j = dirtyFlags & 7;
        if (j != 0) {
            LiveData<VpnCity> connectedCity = model != null ? model.connectedCity : null;
            // Registers the current LiveData in slot 0 so its changes reach onFieldChange. A null
            // model passes null here, and the layout falls back to no name, no flag and a hidden
            // subtitle.
            updateLiveDataRegistration(0, connectedCity);
            VpnCity city = connectedCity != null ? connectedCity.getValue() : null;
            boolean connected;
            if (city != null) {
                cityName = city.getName();
                connected = city.getConnected();
                flagImage = city.flagImage();
            } else {
                flagImage = null;
                connected = false;
            }
            if (j != 0) {
                dirtyFlags = connected ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            // 8 is View.GONE, so a disconnected or missing city hides the subtitle, while 0 keeps
            // it visible.
            if (!connected) {
                openTextVisibility = 8;
            }
        } else {
            flagImage = null;
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.titleText, cityName);
            ViewBindings.loadImage(this.iconView, flagImage);
            this.subtitleText.setVisibility(openTextVisibility);
        }
    }

    @Override // app.databinding.ListItemBinding3
    public void setViewModel(BrowsingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Uses the same variable id that setVariable accepts, so property listeners see the model
        // change.
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == BR._all) {
            synchronized (this) {
                // Only a whole-object change sets bit 1; other field ids leave the bindings
                // unchanged and report no change.
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        viewIds.put(R.id.arrow, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 64 is handled; any other id returns false so the caller knows this
        // layout ignores it.
        if (variableId == 64) {
            setViewModel((BrowsingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
