/*
 * Drives a toggle row from a BrowsingViewModel: a status text, a switch, a title, a subtitle and
 * an included header layout. Three LiveData sources (local slots 0, 2 and 3), the included header
 * (slot 1) and the view model itself each set a bit in dirtyFlags when they change. Observers
 * enter through onFieldChange, setViewModel sets the view model bit, and invalidateAll sets a
 * catch-all bit. executeBindings then takes and clears those bits under the lock, reads the
 * current LiveData values, and derives visibility, text and switch state. It writes only the views
 * whose inputs changed, then runs the header's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.airbnb.lottie.LottieAnimationView;

import app.browsing.BrowsingViewModel;
import app.browsing.SafeWebDescriptionMapper;
import co.peldator.android.vpn.NetworkState;

public class VpnStatusBinding extends ToggleBinding {

    /**
     * Eight binding slots: slot 0 is the root, slot 5 is the included layout's binding, slots 6
     * and 7 are the views found by id below, and slots 1 to 4 hold the other bound views.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_action_restriction_free_content_country"},
                new int[]{5}, new int[]{co.peldator.android.R.layout.layout_action_restriction_free_content_country});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.appCompatTextView2, 6);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.img_area_state, 7);
    }
    /**
     * One bit per input: 0x1 status LiveData, 0x2 header binding, 0x4 restrictionNotice LiveData,
     * 0x8 mapped city LiveData, 0x10 view model, 0x20 full invalidate. It starts at -1 with every
     * bit set, until the constructor's invalidateAll replaces it with 0x20.
     */
    public long dirtyFlags = -1L;

    public VpnStatusBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an eight-slot array using INCLUDES and
        // VIEWS_WITH_IDS; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private VpnStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching the four cases in onFieldChange.
        // If a slot holds a view of another type, the cast throws ClassCastException.
        super(bindingComponent, root, 4, (ListItemBinding3) bindings[5], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[6], (LottieAnimationView) bindings[7], (SwitchCompat) bindings[2],
                (TextView) bindings[1], (AppCompatTextView) bindings[4]);
        // Registers the included header binding as contained in this one.
        setContainedBinding(this.header);

        this.statusText.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.toggleSwitch.setTag(null);

        this.subtitleView.setTag(null);

        this.titleView.setTag(null);

        // Lets DataBindingUtil find this binding from the root view. invalidateAll follows so the
        // first pass fills every view.
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot id goes to the handler for the object watched in that slot, matching the
        // ids used with updateLiveDataRegistration in executeBindings. An unknown id reports no
        // change.
        switch (localFieldId) {
            case 0: {
                return onChangeStatusListener((LiveData<NetworkState>) object, fieldId);
            }
            case 1: {
                return onChangeCountryLayout((ListItemBinding3) object, fieldId);
            }
            case 2: {
                return onChangeConnectionAvailableListener((MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeItemViewModelConnectedCity((LiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    // fieldId 0 means that all properties changed
    private boolean onChangeCountryLayout(ListItemBinding3 bindingComponent, int fieldId) {
        // Only a full-change notification marks the header bit; any specific field id is ignored.
        // Returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelConnectedCity(LiveData<String> localField, int fieldId) {
        // Same pattern as the header handler, using bit 0x8 for the subtitle source.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConnectionAvailableListener(MutableLiveData<Boolean> localField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusListener(LiveData<NetworkState> localField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Also passes the owner to the header so its own LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(BrowsingViewModel viewModel) {
        this.viewModel = viewModel;
        // The lock guards dirtyFlags, which observers may set while executeBindings reads and
        // clears it.
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Announces a change for variable id 64, the id setVariable routes here; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Taking the snapshot and clearing under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BrowsingViewModel itemViewModel = this.viewModel;
        // In the visibility values below, 8 is View.GONE and 0 is View.VISIBLE.
        int hiddenVisibility = 8;
        boolean showStatus = true;
        String connectedCityText = null;
        NetworkState networkState = null;
        boolean connectingNoNetwork;
        int contentVisibility;
        String statusMessage;
        boolean connecting;
        boolean connectionAvailable;
        boolean switchChecked;
        boolean switchEnabled;
        // 0x3d covers every input bit except the header's 0x2, so a header-only change skips this
        // block and reaches the header only through executeBindingsOn at the end.
        if ((0x3dL & flags) != 0L) {
            // 0x35 means status, restrictionNotice, view model or invalidate changed; any of these
            // rereads both LiveData values from the current view model.
            if ((flags & 0x35L) != 0L) {
                LiveData<NetworkState> statusListener;
                LiveData<Boolean> connectionAvailableListener;
                if (itemViewModel != null) {
                    statusListener = itemViewModel.restrictedVpnStatus;
                    connectionAvailableListener = itemViewModel.restrictionNotice;
                } else {
                    statusListener = null;
                    connectionAvailableListener = null;
                }
                // Points slots 0 and 2 at the current view model's LiveData so their changes reach
                // onFieldChange; passing null when there is no view model stops watching the slot.
                updateLiveDataRegistration(0, statusListener);
                updateLiveDataRegistration(2, connectionAvailableListener);
                if (statusListener != null) {
                    networkState = statusListener.getValue();
                } else {
                    networkState = null;
                }
                Boolean available = connectionAvailableListener != null ? connectionAvailableListener.getValue() : null;
                // 0x31 means status, view model or invalidate changed; only these recompute header
                // visibility, the switch and the status message.
                long statusFlags = flags & 0x31L;
                if (statusFlags != 0L) {
                    boolean isDisabled;
                    if (networkState != null) {
                        isDisabled = networkState.isDisabled();
                        connectingNoNetwork = networkState.isConnectingNoNetwork();
                    } else {
                        isDisabled = false;
                        connectingNoNetwork = false;
                    }
                    if (statusFlags != 0L) {
                        // Bits from 0x40 upward record in the local copy which branch was taken.
                        // They never reach dirtyFlags and are read only later in this pass.
                        flags |= isDisabled ? 512L : 256L;
                    }
                    if ((flags & 0x31L) != 0L) {
                        if (connectingNoNetwork) {
                            flags |= 0x80L;
                        } else {
                            flags |= 0x40L;
                        }
                    }
                    // Example: a disabled state gives a GONE header and an unchecked switch; any
                    // other state gives VISIBLE and checked.
                    contentVisibility = isDisabled ? 8 : 0;
                    switchChecked = !isDisabled;
                    // Picks the no-connection message when the state is connecting without
                    // network, and the generic feature error text otherwise.
                    statusMessage = this.statusText.getResources()
                            .getString(connectingNoNetwork ? co.peldator.android.R.string.network_error_no_connection
                            : co.peldator.android.R.string.browsing_safeWeb_feature_status_error);
                } else {
                    statusMessage = null;
                    contentVisibility = 0;
                    switchChecked = false;
                    connectingNoNetwork = false;
                }
                if (networkState != null) {
                    connecting = networkState.isConnecting();
                } else {
                    connecting = false;
                }
                if ((flags & 0x35L) != 0L) {
                    if (connecting) {
                        flags |= 0x800L;
                    } else {
                        flags |= 0x400L;
                    }
                }
                // safeUnbox turns a null restrictionNotice value into false.
                connectionAvailable = ViewDataBinding.safeUnbox(available);
                if ((flags & 0x35L) != 0L) {
                    if (connectionAvailable) {
                        flags |= 0x2000L;
                    } else {
                        flags |= 0x1000L;
                    }
                }
                if ((flags & 0x31L) != 0L) {
                    // The switch is disabled while the state reports a connection in progress.
                    switchEnabled = !connecting;
                } else {
                    switchEnabled = false;
                }
            } else {
                networkState = null;
                statusMessage = null;
                connecting = false;
                connectionAvailable = false;
                contentVisibility = 0;
                switchChecked = false;
                connectingNoNetwork = false;
                switchEnabled = false;
            }
            // 0x38 means the city LiveData, view model or invalidate changed.
            if ((flags & 0x38L) != 0L) {
                LiveData connectedCity;
                if (itemViewModel != null) {
                    // Builds a new mapped LiveData from vpnStatus on each such pass. Registering
                    // it in slot 3 makes the binding watch it, and its current value becomes the
                    // subtitle text.
                    connectedCity = Transformations.map(itemViewModel.vpnStatus, new SafeWebDescriptionMapper(itemViewModel)::apply);
                } else {
                    connectedCity = null;
                }
                updateLiveDataRegistration(3, connectedCity);
                if (connectedCity != null) {
                    connectedCityText = (String) connectedCity.getValue();
                }
            }
        } else {
            connectedCityText = null;
            statusMessage = null;
            switchChecked = false;
            switchEnabled = false;
            connecting = false;
            connectionAvailable = false;
            contentVisibility = 0;
            connectingNoNetwork = false;
        }
        boolean connectingWithoutConnection;
        // 0x800 was set above only when connecting, so this is true only while connecting with
        // restrictionNotice false.
        if ((0x800L & flags) != 0L) {
            connectingWithoutConnection = !connectionAvailable;
        } else {
            connectingWithoutConnection = false;
        }
        // 0x1000 means restrictionNotice was false. connectingNoNetwork is reread from the state
        // because, when only slot 2 changed, the status branch left it false.
        if ((0x1000L & flags) != 0L) {
            if (networkState != null) {
                connectingNoNetwork = networkState.isConnectingNoNetwork();
            }
            if ((flags & 0x31L) != 0L) {
                flags |= connectingNoNetwork ? 128L : 64L;
            }
        }
        long visibilityFlags = flags & 0x35L;
        int descriptionVisibility;
        int statusVisibility;
        // Worked case: connecting with restrictionNotice false shows the title (0) and shows
        // statusText only if the state is connecting without network. With restrictionNotice true,
        // the title is GONE and statusText stays VISIBLE.
        if (visibilityFlags != 0L) {
            if (!connecting) {
                connectingWithoutConnection = false;
            }
            if (!connectionAvailable) {
                showStatus = connectingNoNetwork;
            }
            if (visibilityFlags != 0L) {
                flags |= connectingWithoutConnection ? 32768L : 16384L;
            }
            if ((flags & 0x35L) != 0L) {
                flags |= showStatus ? 131072L : 65536L;
            }
            descriptionVisibility = connectingWithoutConnection ? 0 : 8;
            statusVisibility = showStatus ? 0 : hiddenVisibility;
        } else {
            descriptionVisibility = 0;
            statusVisibility = 0;
        }
        // Each view is written only when an input that feeds it changed, so unrelated changes
        // leave it untouched.
        if ((flags & 0x31L) != 0L) {
            this.header.getRoot().setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusMessage);
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, switchChecked);
            this.toggleSwitch.setEnabled(switchEnabled);
        }
        if ((0x30L & flags) != 0L) {
            // The header gets the view model only when the view model changed or everything was
            // invalidated.
            this.header.setViewModel(itemViewModel);
        }
        if ((flags & 0x35L) != 0L) {
            this.statusText.setVisibility(statusVisibility);
            this.titleView.setVisibility(descriptionVisibility);
        }
        if ((flags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, connectedCityText);
        }
        // Runs the header's own pending bindings after this binding's views are set.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if any own bit is set or the included header still has work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask executeBindings tests, so this one bit forces every view
            // to be rewritten; the header is invalidated separately.
            this.dirtyFlags = 0x20L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 64 is handled; returning false tells the caller this binding has no
        // setter for that variable.
        if (variableId == 64) {
            setViewModel((BrowsingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
