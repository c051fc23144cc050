/*
 * Binds a Wi-Fi protection layout to the VPN state exposed by a NetworkingVM. The switch is
 * checked when the state is active and disabled while it is connecting, and a description string
 * is picked per state. The view model and its vpnState LiveData feed dirtyFlags through
 * setViewModel and onFieldChange, and invalidateAll forces a full pass. executeBindings reads and
 * clears the bits before updating the switch and text, and the LiveData is observed in local slot
 * 0.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import java.util.Objects;
import app.networking.NetworkingVM;
import co.peldator.android.R;
import co.peldator.android.vpn.VpnState;

public class WifiSecureBinding extends ToggleLottieBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 1 marks a vpnState change, bit 2 a new view model and bit 4 a full rebind; -1 is
     * replaced by 4 once the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public WifiSecureBinding(DataBindingComponent component, View root) {
        // Views without a binding expression are found through viewIds, which puts the view with
        // id appCompatTextView2 in slot 3 and img_area_state in slot 4.
        this(component, root, mapBindings(component, root, 5, null, viewIds));
    }

    private WifiSecureBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (AppCompatTextView) bindings[3], (LottieAnimationView) bindings[4], (SwitchCompat) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toggleSwitch.setTag(null);
        this.descriptionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    // app.databinding.ToggleLottieBinding
    public void setViewModel(NetworkingVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean dataVpnStateToBoolean;
        boolean active;
        LiveData<VpnState> liveData;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NetworkingVM data = this.viewModel;
        VpnState dataVpnState = null;
        // Any of bits 1, 2 or 4 refreshes both the LiveData registration and the derived values.
        long j = dirtyFlags & 7;
        if (j != 0) {
            if (data != null) {
                liveData = data.vpnState;
            } else {
                liveData = null;
            }
            // Passing null when there is no view model drops any earlier registration in slot 0,
            // so an old model's state stops triggering rebinds.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                dataVpnState = liveData.getValue();
            }
            // Worked case: with no view model the state is null, so the switch ends unchecked and,
            // after the negation below, enabled. The text then falls back to the disabled
            // description.
            if (dataVpnState != null) {
                active = dataVpnState.isActive();
                dataVpnStateToBoolean = dataVpnState.isConnecting();
            } else {
                active = false;
                dataVpnStateToBoolean = false;
            }
            // The switch stays disabled while connecting
            dataVpnStateToBoolean = !dataVpnStateToBoolean;
        } else {
            dataVpnStateToBoolean = false;
            active = false;
        }
        // Uses the same mask as the read above, so views are only written when the values were
        // just derived.
        if ((dirtyFlags & 7) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, active);
            this.toggleSwitch.setEnabled(dataVpnStateToBoolean);
            TextView view = this.descriptionText;
            // Fails with a NullPointerException carrying the message texView if the description
            // view is missing.
            Objects.requireNonNull(view, "texView");
            // The description needs a non-null VpnState, so a missing view model or an empty
            // vpnState is shown as the disabled state.
            if (dataVpnState == null) dataVpnState = VpnState.DISABLED;
            Context context = view.getContext();
            String string;
            switch (dataVpnState) {
                // ENABLED and CONNECTING share one description; only CONNECTED and DISABLED have
                // their own.
                case ENABLED:
                case CONNECTING:
                    string = context.getString(R.string.networking_wifiSecure_feature_description_enabled);
                    break;
                case CONNECTED:
                    string = context.getString(R.string.networking_wifiSecure_feature_description_connected);
                    break;
                case DISABLED:
                    string = context.getString(R.string.networking_wifiSecure_feature_description_disabled);
                    break;
                default:
                    // Reached only for a VpnState value not named in the cases above.
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            view.setText(string);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        // Only a whole-object change from the LiveData sets bit 1; other field ids report no
        // change.
        if (fieldId == BR._all) {
            synchronized (this) {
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
        viewIds.put(R.id.appCompatTextView2, 3);
        viewIds.put(R.id.img_area_state, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 64 is the one setViewModel announces through notifyPropertyChanged; other
        // ids return false.
        if (variableId == 64) {
            setViewModel((NetworkingVM) variable);
        } else {
            return false;
        }
        return true;
    }
}
