/*
 * Binds a settings row to a BrowsingViewModel and a LicenseVm: the restricted VPN NetworkState, a
 * restriction-notice flag and the license's expiry decide a switch's checked, enabled and
 * clickable state, several label visibilities and a status text. An included layout (viewOne)
 * receives the same view model, lifecycle owner, invalidation and rebind passes. onFieldChange and
 * the two setters set low dirty bits. executeBindings snapshots those bits, derives values in
 * stages, and adds higher branch bits to its local copy so that later stages read network state or
 * the notice only when the chosen branch needs them. When the license is expired, most outputs
 * become GONE or false without consulting the network state.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.browsing.BrowsingViewModel;
import co.peldator.android.R;
import co.peldator.android.vpn.NetworkState;
import license.LicenseVm;

public class VpnControlBinding extends SettingsBinding3 {
    /**
     * Eleven view slots; slot 0, the root, includes one layout whose binding goes to slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Views with an id but no binding tag: the image goes to slot 9 and the text view to slot 10.
     */
    public static final SparseIntArray viewIds;
    /**
     * Low bits are 1 restrictedVpnStatus, 2 restrictionNotice, 4 the included binding, 8
     * isExpired, 0x10 settings, 0x20 prices and 0x40 full invalidation. executeBindings adds bits
     * from 0x80 upward to its local copy to record which branch of a derived value applies.
     */
    public long dirtyFlags;

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_action_restriction_free_content_country"}, new int[]{8},
                new int[]{R.layout.layout_action_restriction_free_content_country});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appCompatImage, 9);
        viewIds.put(R.id.appCompatTextView2, 10);
    }

    public VpnControlBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings fills 11 slots, resolving the include through includedLayouts and untagged
        // views through viewIds.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 11, includedLayouts, viewIds));
    }

    private VpnControlBinding(DataBindingComponent dataBindingComponent, View root, Object[] objs) {
        // Passes 4 observed local fields, matching the four cases of onFieldChange; slot 8 is the
        // included binding.
        super(dataBindingComponent, root, 4, (ListItemBinding3) objs[8], (AppCompatImageView) objs[9], (AppCompatTextView) objs[6], (AppCompatTextView) objs[5], (AppCompatTextView) objs[3], (AppCompatTextView) objs[10], (View) objs[1], (SwitchCompat) objs[2], (AppCompatTextView) objs[7], (AppCompatTextView) objs[4]);
        this.dirtyFlags = -1L;
        // Link the included layout's binding back to this binding
        ViewDataBinding binding = this.viewOne;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.viewThree.setTag(null);
        this.divider.setTag(null);
        this.viewFour.setTag(null);
        this.itemSubtitle.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        this.itemFooter.setTag(null);
        this.itemStatus.setTag(null);
        this.itemIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with bit 0x40, which every mask in executeBindings includes, and
        // also invalidates the included binding.
        invalidateAll();
    }

    /**
     * Only property id 0, a change of the whole observed object, sets the slot's bit. Slot indices
     * match the registrations in executeBindings; for example, slot 3 is the LiveData taken from
     * licenseVm.isExpired.
     */
    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int i) {
        boolean changed = false;
        switch (index) {
            case 0: {
                LiveData restrictedStatus = (LiveData) localFieldObject;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                MutableLiveData restrictionNotice = (MutableLiveData) localFieldObject;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                ListItemBinding3 restriction = (ListItemBinding3) localFieldObject;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                LiveData isExpired = (LiveData) localFieldObject;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    /**
     * Forwards the owner so the included binding's LiveData observers follow the same lifecycle as
     * this binding.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewOne.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x20 feeds the expiry masks 0x79, 0x7b and 0x68, so a new LicenseVm re-registers
     * isExpired and recomputes every expiry-dependent view.
     */
    @Override
    public void setPrices(LicenseVm viewModel) {
        this.prices = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    /**
     * Bit 0x10 feeds the 0x51, 0x79, 0x7b and 0x50 masks, so a new BrowsingViewModel rebinds the
     * status text, the toggle and the included layout; 64 is the id setVariable maps to this
     * setter.
     */
    @Override
    public void setSettings(BrowsingViewModel viewModel) {
        this.settings = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        // Snapshots and clears the flags under the lock; bits set by other threads during this
        // pass trigger another pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BrowsingViewModel browsingViewModel = this.settings;
        LicenseVm licenseVm = this.prices;
        // 0x51 means the restricted status changed, the settings model was replaced, or everything
        // was invalidated.
        long statusMask = j & 0x51L;
        Boolean restrictionNoticeValue = null;
        // Value of View.GONE, used as the network label's visibility when the license is expired.
        int goneVisibility = 8;
        LiveData<NetworkState> restrictedStatus;
        NetworkState networkState;
        boolean isDisabled;
        int statusIconVisibility;
        String networkText;
        int errorVisibility;
        boolean isConnectingNoNetwork;
        if (statusMask != 0L) {
            if (browsingViewModel != null) {
                restrictedStatus = browsingViewModel.restrictedVpnStatus;
            } else {
                restrictedStatus = null;
            }
            // Registers slot 0 on the current status LiveData, detaching it when the model is
            // null.
            updateLiveDataRegistration(0, restrictedStatus);
            if (restrictedStatus != null) {
                networkState = restrictedStatus.getValue();
            } else {
                networkState = null;
            }
            if (networkState != null) {
                isDisabled = networkState.isDisabled();
                isConnectingNoNetwork = networkState.isConnectingNoNetwork();
            } else {
                isDisabled = false;
                isConnectingNoNetwork = false;
            }
            // Records the disabled branch in the local flags so later stages know which derived
            // values they must compute.
            if (statusMask != 0L) {
                if (isDisabled) {
                    j = j | 0x400L | 0x100000000L;
                } else {
                    j = j | 0x200L | 0x80000000L;
                }
            }
            if ((j & 0x800000L) != 0L) {
                if (isDisabled) {
                    j |= 0x100000L;
                } else {
                    j |= 0x80000L;
                }
            }
            if ((j & 0x51L) != 0L) {
                j |= isConnectingNoNetwork ? 4194304L : 2097152L;
            }
            // Visibility constants are 0 VISIBLE, 4 INVISIBLE and 8 GONE. Example: a disabled
            // state hides the included layout's icon and makes itemSubtitle INVISIBLE, which keeps
            // its space.
            statusIconVisibility = isDisabled ? 8 : 0;
            errorVisibility = isDisabled ? 4 : 0;
            // The status text is the no-connection string while connecting without network and the
            // generic status-error string otherwise; a null state selects the latter.
            networkText = this.viewFour.getResources()
                    .getString(isConnectingNoNetwork ? R.string.network_error_no_connection
                            : R.string.browsing_safeWeb_feature_status_error);
        } else {
            // Defaults used when no status bit is set; the views that use these values are written
            // under the same 0x51 mask, and later status-dependent stages reload the state
            // themselves.
            statusIconVisibility = 0;
            errorVisibility = 0;
            isDisabled = false;
            isConnectingNoNetwork = false;
            restrictedStatus = null;
            networkText = null;
            networkState = null;
        }
        boolean expired;
        int connectingLabelVisibility;
        boolean toggleClickable;
        if ((j & 0x7bL) != 0L) {
            LiveData<Boolean> isExpired;
            if (licenseVm != null) {
                isExpired = licenseVm.isExpired;
            } else {
                isExpired = null;
            }
            updateLiveDataRegistration(3, isExpired);
            // safeUnbox turns a missing model, LiveData or value into false, so such a license
            // counts as not expired.
            expired = ViewDataBinding.safeUnbox(isExpired != null ? isExpired.getValue() : null);
            // Branch bits for the toggle and container: not expired sets 0x80 (read isEnabled),
            // 0x2000 (read isDisabled) and 0x8000000000 (read isConnecting); expired sets other
            // bits instead, so those reads are skipped.
            if ((j & 0x79L) != 0L) {
                if (expired) {
                    j = j | 0x100L | 0x4000L | 0x10000000000L;
                } else {
                    j = j | 0x80L | 0x2000L | 0x8000000000L;
                }
            }
            // Same for the labels: not expired sets 0x800000 (status label), 0x2000000 (notice)
            // and 0x200000000 (connecting label).
            if ((j & 0x7bL) != 0L) {
                if (expired) {
                    j = j | 0x1000000L | 0x4000000L | 0x400000000L;
                } else {
                    j = j | 0x800000L | 0x2000000L | 0x200000000L;
                }
            }
            if ((j & 0x68L) != 0L) {
                j |= expired ? 268435456L : 134217728L;
            }
            // 0x68 depends only on expiry: itemIcon is VISIBLE and the switch is not clickable
            // exactly when the license is expired.
            if ((j & 0x68L) != 0L) {
                connectingLabelVisibility = expired ? 0 : 8;
                toggleClickable = ViewDataBinding.safeUnbox(!expired);
            } else {
                toggleClickable = false;
                connectingLabelVisibility = 0;
            }
        } else {
            expired = false;
            toggleClickable = false;
            connectingLabelVisibility = 0;
        }
        int restrictionContainerVisibility;
        boolean notDisabled;
        boolean isConnecting;
        boolean notConnecting;
        LiveData restrictionNotice;
        boolean noticeShown;
        // Combined mask of the non-expired branch bits; only on those branches is the network
        // state or notice needed again.
        if ((j & 0x8202802080L) != 0L) {
            if ((j & 0x8200802080L) != 0L) {
                // Reloads from the model because the first stage may have been skipped. For
                // example, when only isExpired changed (bit 8), statusMask is zero and
                // restrictedStatus is still null here.
                if (browsingViewModel != null) {
                    restrictedStatus = browsingViewModel.restrictedVpnStatus;
                }
                updateLiveDataRegistration(0, restrictedStatus);
                if (restrictedStatus != null) {
                    networkState = restrictedStatus.getValue();
                }
                long enabledMask = j & 0x80L;
                if (enabledMask != 0L) {
                    boolean isEnabled;
                    if (networkState != null) {
                        isEnabled = networkState.isEnabled();
                    } else {
                        isEnabled = false;
                    }
                    if (enabledMask != 0L) {
                        j |= isEnabled ? 1073741824L : 536870912L;
                    }
                    // The restriction container is VISIBLE only when the state reports enabled,
                    // and GONE for a null state.
                    if (!isEnabled) {
                        restrictionContainerVisibility = 8;
                    } else {
                        restrictionContainerVisibility = 0;
                    }
                } else {
                    restrictionContainerVisibility = 0;
                }
                if ((j & 0x802000L) != 0L) {
                    if (networkState != null) {
                        isDisabled = networkState.isDisabled();
                    }
                    if ((j & 0x51L) != 0L) {
                        if (isDisabled) {
                            j = j | 0x400L | 0x100000000L;
                        } else {
                            j = j | 0x200L | 0x80000000L;
                        }
                    }
                    if ((j & 0x800000L) != 0L) {
                        j |= isDisabled ? 1048576L : 524288L;
                    }
                    if ((j & 0x2000L) != 0L) {
                        notDisabled = !isDisabled;
                    } else {
                        notDisabled = false;
                    }
                } else {
                    notDisabled = false;
                }
                if ((j & 0x8200000000L) != 0L) {
                    if (networkState != null) {
                        isConnecting = networkState.isConnecting();
                    } else {
                        isConnecting = false;
                    }
                    if ((j & 0x200000000L) != 0L) {
                        j |= isConnecting ? 4096L : 2048L;
                    }
                    // notConnecting is true only on the non-expired path with a state that is not
                    // connecting.
                    notConnecting = (j & 0x8000000000L) != 0L ? !isConnecting : false;
                } else {
                    isConnecting = false;
                    notConnecting = false;
                }
            } else {
                restrictionContainerVisibility = 0;
                notDisabled = false;
                isConnecting = false;
                notConnecting = false;
            }
            // The notice flag is read only when the license is not expired; a null LiveData or
            // value counts as false.
            long noticeMask = j & 0x2000000L;
            if (noticeMask != 0L) {
                if (browsingViewModel != null) {
                    restrictionNotice = browsingViewModel.restrictionNotice;
                } else {
                    restrictionNotice = null;
                }
                updateLiveDataRegistration(1, restrictionNotice);
                if (restrictionNotice != null) {
                    restrictionNoticeValue = (Boolean) restrictionNotice.getValue();
                }
                noticeShown = ViewDataBinding.safeUnbox(restrictionNoticeValue);
                if (noticeMask != 0L) {
                    if (noticeShown) {
                        j |= 0x10000L;
                    } else {
                        j |= 0x8000L;
                    }
                }
            } else {
                restrictionNotice = null;
                noticeShown = false;
            }
        } else {
            restrictionNotice = null;
            restrictionContainerVisibility = 0;
            notDisabled = false;
            isConnecting = false;
            notConnecting = false;
            noticeShown = false;
        }
        boolean toggleChecked;
        boolean toggleEnabled;
        // Expiry overrides the network values: an expired license hides viewThree and leaves the
        // switch unchecked and disabled. Example: when not expired with an enabled state, the
        // container is VISIBLE, the switch is checked when the state is not disabled, and enabled
        // when it is not connecting.
        if ((j & 0x79L) != 0L) {
            if (expired) {
                restrictionContainerVisibility = 8;
            }
            toggleChecked = expired ? false : notDisabled;
            toggleEnabled = expired ? false : notConnecting;
        } else {
            restrictionContainerVisibility = 0;
            toggleChecked = false;
            toggleEnabled = false;
        }
        boolean noticeHidden;
        // 0x100000 (disabled) or 0x1000 (connecting) means a later label needs the notice. It is
        // read again here, falling back to the value captured above when the model provides no
        // LiveData.
        if ((j & 0x101000L) != 0L) {
            if (browsingViewModel != null) {
                restrictionNotice = browsingViewModel.restrictionNotice;
            }
            updateLiveDataRegistration(1, restrictionNotice);
            noticeShown = ViewDataBinding.safeUnbox(restrictionNotice != null ? (Boolean) restrictionNotice.getValue() : restrictionNoticeValue);
            if ((j & 0x2000000L) != 0L) {
                if (noticeShown) {
                    j |= 0x10000L;
                } else {
                    j |= 0x8000L;
                }
            }
            noticeHidden = !noticeShown;
        } else {
            noticeHidden = false;
        }
        long connectingMask = j & 0x200000000L;
        int connectingVisibility;
        if (connectingMask != 0L) {
            boolean connectingWithoutNotice;
            // connectingVisibility is VISIBLE only while connecting with the notice hidden,
            // otherwise GONE.
            if (isConnecting) {
                connectingWithoutNotice = noticeHidden;
            } else {
                connectingWithoutNotice = false;
            }
            if (connectingMask != 0L) {
                j |= connectingWithoutNotice ? 68719476736L : 34359738368L;
            }
            if (!connectingWithoutNotice) {
                connectingVisibility = 8;
            } else {
                connectingVisibility = 0;
            }
        } else {
            connectingVisibility = 0;
        }
        long disabledMask = j & 0x800000L;
        int statusLabelVisibility;
        if (disabledMask != 0L) {
            // The status label is VISIBLE only when the state is disabled and the notice is
            // hidden; otherwise it is INVISIBLE, keeping its space.
            if (!isDisabled) {
                noticeHidden = false;
            }
            if (disabledMask != 0L) {
                j |= noticeHidden ? 262144L : 131072L;
            }
            if (!noticeHidden) {
                statusLabelVisibility = 4;
            } else {
                statusLabelVisibility = 0;
            }
        } else {
            statusLabelVisibility = 0;
        }
        int actionTextVisibility;
        if ((j & 0x7bL) != 0L) {
            // An expired license forces the divider and itemStatus to GONE regardless of the
            // network values.
            if (expired) {
                statusLabelVisibility = 8;
            }
            actionTextVisibility = expired ? 8 : connectingVisibility;
        } else {
            statusLabelVisibility = 0;
            actionTextVisibility = 0;
        }
        int networkLabelVisibility;
        // 0x8000 is set when the notice is not shown. The no-network flag is then reloaded,
        // because without the notice that flag alone decides the network label.
        if ((j & 0x8000L) != 0L) {
            if (browsingViewModel != null) {
                restrictedStatus = browsingViewModel.restrictedVpnStatus;
            }
            networkLabelVisibility = 0;
            updateLiveDataRegistration(0, restrictedStatus);
            if (restrictedStatus != null) {
                networkState = restrictedStatus.getValue();
            }
            if (networkState != null) {
                isConnectingNoNetwork = networkState.isConnectingNoNetwork();
            }
            if ((j & 0x51L) != 0L) {
                j |= isConnectingNoNetwork ? 4194304L : 2097152L;
            }
        } else {
            networkLabelVisibility = 0;
        }
        long networkNoticeMask = j & 0x2000000L;
        int networkNoticeVisibility;
        if (networkNoticeMask != 0L) {
            // Example: a shown notice gives VISIBLE regardless of network; a hidden notice with a
            // connecting-without-network state also gives VISIBLE; any other case gives GONE.
            if (noticeShown) {
                isConnectingNoNetwork = true;
            }
            if (networkNoticeMask != 0L) {
                j |= isConnectingNoNetwork ? 274877906944L : 137438953472L;
            }
            if (!isConnectingNoNetwork) {
                networkNoticeVisibility = 8;
            } else {
                networkNoticeVisibility = 0;
            }
        } else {
            networkNoticeVisibility = 0;
        }
        long expiredMask = j & 0x7bL;
        if (expiredMask != 0L) {
            // The network label uses that visibility unless the license is expired, which forces
            // GONE.
            networkLabelVisibility = !expired ? networkNoticeVisibility : goneVisibility;
        }
        // Each group of views is written only when its mask has a set bit, the same mask its
        // values were derived under.
        if ((0x51L & j) != 0L) {
            this.viewOne.iconView.setVisibility(statusIconVisibility);
            TextViewBindingAdapter.setText(this.viewFour, networkText);
            this.itemSubtitle.setVisibility(errorVisibility);
        }
        if ((0x50L & j) != 0L) {
            // The included binding receives the view model only when the settings model was
            // replaced or everything was invalidated.
            this.viewOne.setViewModel(browsingViewModel);
        }
        if ((j & 0x79L) != 0L) {
            this.viewThree.setVisibility(restrictionContainerVisibility);
            CompoundButtonBindingAdapter.setChecked(this.itemFooter, toggleChecked);
            this.itemFooter.setEnabled(toggleEnabled);
        }
        if (expiredMask != 0L) {
            this.divider.setVisibility(statusLabelVisibility);
            this.viewFour.setVisibility(networkLabelVisibility);
            this.itemStatus.setVisibility(actionTextVisibility);
        }
        if ((j & 0x68L) != 0L) {
            this.itemFooter.setClickable(toggleClickable);
            this.itemIcon.setVisibility(connectingLabelVisibility);
        }
        // Runs the included binding's pending bindings in the same pass.
        executeBindingsOn(this.viewOne);
    }

    /**
     * Also reports work pending in the included binding, so waiting on this binding covers both.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.viewOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is in every mask, so the next pass recomputes all values.
            this.dirtyFlags = 64L;
        }
        this.viewOne.invalidateAll();
        requestRebind();
    }

    /**
     * Ids 30 and 64 route to setPrices and setSettings; any other id returns false because this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 30) {
            setPrices((LicenseVm) variable);
        } else if (variableId == 64) {
            setSettings((BrowsingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
