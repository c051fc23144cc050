package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingBase;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.browsing.BrowsingViewModel;
import app.player.ImageContent;
import app.player.ViewBindings;
import co.peldator.android.R;
import co.peldator.android.vpn.NetworkState;
import vpn.model.VpnCity;

/**
 * Binds the private-browsing card to a BrowsingViewModel. Dirty bits: 1 means connectedCity
 * changed, 2 means vpnStatus changed, 4 means the view model was replaced, 8 means full
 * invalidation. The city views use mask 13 (1|4|8) and the status views use mask 14 (2|4|8).
 */
public class FragmentActivationPrivateBrowsingBinding extends ViewBindingBase {

    // Views that have an id but no binding expression, mapped to their index in the bindings array.
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.lottie_animation, 7);
        viewIndexMap.put(R.id.appCompatTextView25, 8);
        viewIndexMap.put(R.id.appCompatTextView27, 9);
        viewIndexMap.put(R.id.appCompatTextView30, 10);
        viewIndexMap.put(R.id.appCompatTextView26, 11);
        viewIndexMap.put(R.id.appCompatTextView28, 12);
        viewIndexMap.put(R.id.container_connected_country, 13);
        viewIndexMap.put(R.id.progress, 14);
        viewIndexMap.put(R.id.txt_progress, 15);
        viewIndexMap.put(R.id.btn_turn_on, 16);
        viewIndexMap.put(R.id.btn_done, 17);
    }

    public long dirtyFlags;
    public final Group connectAttemptGroup;
    public final Group disabledGroup;
    public final AppCompatTextView connectedCountryText;
    public final Group enabledGroup;

    public FragmentActivationPrivateBrowsingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the bindings array. Indices 0–6 are views with binding expressions;
        // 7–17 come from viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIndexMap));
    }

    private FragmentActivationPrivateBrowsingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[10]
                , (AppCompatButton) bindings[17]
                , (AppCompatButton) bindings[16]
                , (LinearLayoutCompat) bindings[13]
                , (AppCompatImageView) bindings[2]
                , (LottieAnimationView) bindings[7]
                , (LottieAnimationView) bindings[14]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[15]
        );
        // invalidateAll at the end of the constructor replaces this with 8 before any bind runs.
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.connectedCountryText = (AppCompatTextView) bindings[3];
        this.connectedCountryText.setTag(null);
        this.enabledGroup = (Group) bindings[4];
        this.enabledGroup.setTag(null);
        this.disabledGroup = (Group) bindings[5];
        this.disabledGroup.setTag(null);
        this.connectAttemptGroup = (Group) bindings[6];
        this.connectAttemptGroup.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on its root view so it can be fetched from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConnectedCity((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelVpnStatus((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelConnectedCity(LiveData<VpnCity> liveData, int fieldId) {
        // Only field id 0 marks the city dirty. Any other id returns false, so no rebind is
        // requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelVpnStatus(LiveData<NetworkState> liveData, int fieldId) {
        // Bit 2 reaches only the title and the three groups, not the flag or the country text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewModel(BrowsingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under one lock. A change that arrives during the bind
            // sets fresh bits and triggers another pass instead of being erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrowsingViewModel browsingViewModel = this.viewModel;
        boolean isEnabled = false;
        NetworkState networkStatus = null;
        String connectedCityTxt;
        ImageContent imageContent;
        boolean isDisabled;
        boolean triedToConnect;
        String enabledText;
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData<VpnCity> connectedCity;
                if (browsingViewModel != null) {
                    connectedCity = browsingViewModel.connectedCity;
                } else {
                    connectedCity = null;
                }
                // Id 0 must match case 0 in onFieldChange. Registering on every pass keeps the
                // observation on whatever LiveData the current view model holds, including none.
                updateLiveDataRegistration(0, connectedCity);
                VpnCity city;
                if (connectedCity != null) {
                    city = connectedCity.getValue();
                } else {
                    city = null;
                }
                // Without a city, both the flag image and the country text are cleared.
                if (city != null) {
                    connectedCityTxt = city.getName();
                    imageContent = city.flagImage();
                } else {
                    imageContent = null;
                    connectedCityTxt = null;
                }
            } else {
                imageContent = null;
                connectedCityTxt = null;
            }
            long dirtyFlags2 = dirtyFlags & 14;
            if (dirtyFlags2 != 0) {
                LiveData<NetworkState> vpnStatus;
                if (browsingViewModel != null) {
                    vpnStatus = browsingViewModel.vpnStatus;
                } else {
                    vpnStatus = null;
                }
                // Id 1 must match case 1 in onFieldChange.
                updateLiveDataRegistration(1, vpnStatus);
                if (vpnStatus != null) {
                    networkStatus = vpnStatus.getValue();
                }
                // A null status leaves all three flags false. Every group is then hidden and the
                // off title is used.
                if (networkStatus != null) {
                    triedToConnect = networkStatus.triedToConnect();
                    isDisabled = networkStatus.isDisabled();
                    isEnabled = networkStatus.isEnabled();
                } else {
                    triedToConnect = false;
                    isDisabled = false;
                }
                if (dirtyFlags2 != 0) {
                    if (isEnabled) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // The title switches to the "_on" string only while the status reports enabled.
                enabledText = this.titleText.getResources().getString(isEnabled ?
                        R.string.feature_activation_private_browsing_title_on : R.string.feature_activation_private_browsing_title);
            } else {
                triedToConnect = false;
                enabledText = null;
                isDisabled = false;
            }
        } else {
            triedToConnect = false;
            imageContent = null;
            connectedCityTxt = null;
            enabledText = null;
            isDisabled = false;
        }
        // Example: a vpnStatus change sets only bit 2. 2 & 14 is nonzero but 2 & 13 is zero, so
        // the title and groups refresh while the flag and country text stay as they were.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.titleText, enabledText);
            ViewBindings.setVisible(this.enabledGroup, isEnabled);
            ViewBindings.setVisible(this.disabledGroup, isDisabled);
            ViewBindings.setVisible(this.connectAttemptGroup, triedToConnect);
        }
        if ((dirtyFlags & 13) != 0) {
            ViewBindings.loadImage(this.iconView, imageContent);
            TextViewBindingAdapter.setText(this.connectedCountryText, connectedCityTxt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies in both masks 13 and 14, so the next pass rebinds every view. Overwriting
            // instead of OR-ing loses nothing, because 8 alone covers every block.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) {
            setViewModel((BrowsingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentActivationPrivateBrowsingBinding bind(View view) {
        return (FragmentActivationPrivateBrowsingBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_activation_private_browsing);
    }
}
