package co.peldator.android.databinding;

import app.databinding.ScreenBaseBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.networking.NetworkingVM;
import app.player.ViewBindings;
import co.peldator.android.R;
import co.peldator.android.vpn.VpnState;

/**
 * Shows one of three groups by VPN state and swaps the title when the VPN is enabled. Dirty bits:
 * 1 is the vpnState LiveData, 2 the view model, 4 a full invalidate. Bits 8 to 64 record the
 * enabled branch.
 */
public class FragmentActivationPublicWifiBinding extends ScreenBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    public final Group connectedGroup;
    public final Group connectingGroup;
    public final Group disconnectedGroup;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Views with no expression go to slots 5 to 13. Slots 0 to 4 are the root, the title and
        // the three groups.
        sparseIntArray.put(R.id.lottie_animation, 5);
        sparseIntArray.put(R.id.appCompatTextView25, 6);
        sparseIntArray.put(R.id.appCompatTextView27, 7);
        sparseIntArray.put(R.id.appCompatTextView26, 8);
        sparseIntArray.put(R.id.appCompatTextView28, 9);
        sparseIntArray.put(R.id.progress, 10);
        sparseIntArray.put(R.id.txt_progress, 11);
        sparseIntArray.put(R.id.btn_turn_on, 12);
        sparseIntArray.put(R.id.btn_done, 13);
    }

    public FragmentActivationPublicWifiBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIds));
    }

    private FragmentActivationPublicWifiBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field, id 0, the vpnState LiveData.
        super(bindingComponent, view, 1, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9], (AppCompatButton) bindings[13], (AppCompatButton) bindings[12], (LottieAnimationView) bindings[5], (LottieAnimationView) bindings[10], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[11]);
        this.titleText.setTag(null);
        Group group = (Group) bindings[2];
        this.connectedGroup = group;
        group.setTag(null);
        Group group2 = (Group) bindings[3];
        this.disconnectedGroup = group2;
        group2.setTag(null);
        Group group3 = (Group) bindings[4];
        this.connectingGroup = group3;
        group3.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 4 falls in the mask 7, so the first pass binds everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (fieldId 0) of field 0 marks the binding dirty.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override // app.databinding.ScreenBaseBinding
    public void setViewModel(NetworkingVM networkingVM) {
        this.viewModel = networkingVM;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Bit 2 re-reads vpnState from the new model on the next pass.
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean connecting;
        boolean disabled;
        LiveData<VpnState> vpnStateData;
        long extraFlag;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NetworkingVM networkingVM = this.viewModel;
        long changed = dirty & 7;
        String title = null;
        VpnState vpnState = null;
        boolean enabled = false;
        // A null view model or null state leaves all three groups hidden and the "off" title.
        if (changed != 0) {
            if (networkingVM != null) {
                vpnStateData = networkingVM.vpnState;
            } else {
                vpnStateData = null;
            }
            updateLiveDataRegistration(0, vpnStateData);
            if (vpnStateData != null) {
                vpnState = vpnStateData.getValue();
            }
            if (vpnState != null) {
                disabled = vpnState.isDisabled();
                enabled = vpnState.isEnabled();
                connecting = vpnState.isConnecting();
            } else {
                disabled = false;
                connecting = false;
            }
            if (changed != 0) {
                // Enabled sets 16 and 64, otherwise 8 and 32. Only 8 is tested below, where it
                // gates the isConnected check.
                if (enabled) {
                    dirty |= 16;
                    extraFlag = 64;
                } else {
                    dirty |= 8;
                    extraFlag = 32;
                }
                dirty |= extraFlag;
            }
            title = this.titleText.getResources().getString(enabled ? R.string.feature_activation_public_wifi_title_on : R.string.feature_activation_public_wifi_title);
        } else {
            connecting = false;
            disabled = false;
        }
        boolean showConnected = false;
        // The connected group shows when the state is connected, or whenever the VPN is enabled
        // (forced below).
        if ((dirty & 8) != 0 && vpnState != null) {
            showConnected = vpnState.isConnected();
        }
        long bindFlags = dirty & 7;
        if (bindFlags != 0) {
            if (enabled) {
                showConnected = true;
            }
        } else {
            showConnected = false;
        }
        if (bindFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            ViewBindings.setVisible(this.connectedGroup, showConnected);
            ViewBindings.setVisible(this.disconnectedGroup, disabled);
            ViewBindings.setVisible(this.connectingGroup, connecting);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 34) {
            setViewModel((NetworkingVM) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentActivationPublicWifiBinding bind(View view) {
        return (FragmentActivationPublicWifiBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_activation_public_wifi);
    }
}
