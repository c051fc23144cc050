package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.ToolbarScreenBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.browsing.BrowsingViewModel;
import app.deferred.IndexedClickListener;
import app.player.ImageContent;
import app.player.ViewBindings;
import co.peldator.android.R;
import co.peldator.android.vpn.NetworkState;
import vpn.model.VpnCity;

/**
 * Binds the VPN location screen to a BrowsingViewModel. Dirty bits are 1 for connected city, 2 for
 * search query, 4 for restricted VPN status, 8 for a replaced view model and 16 for a full
 * invalidate. Each view group below refreshes when its own bit, 8 or 16 is set.
 */
public class FragmentActivationBrowsingLocationBinding extends ToolbarScreenBinding
        implements IndexedClickListener.IndexedClickHandler {

        /**
         * Maps view ids to slots in the bindings array. Every slot must stay below the 23 passed
         * to mapBindings. Slots 0 to 8 are not listed here.
         */
        public static final SparseIntArray VIEW_ID_INDEX_MAP;

        static {
                final var viewIdMap = new SparseIntArray();
                viewIdMap.put(R.id.lottie_animation, 9);
                viewIdMap.put(R.id.appbar, 10);
                viewIdMap.put(R.id.collapsing_toolbar, 11);
                viewIdMap.put(R.id.container_header, 12);
                viewIdMap.put(R.id.imgCorners, 13);
                viewIdMap.put(R.id.toolbar, 14);
                viewIdMap.put(R.id.rv_countries, 15);
                viewIdMap.put(R.id.bottom_line, 16);
                viewIdMap.put(R.id.progress, 17);
                viewIdMap.put(R.id.txt_progress, 18);
                viewIdMap.put(R.id.container_connected_country, 19);
                viewIdMap.put(R.id.appCompatTextView25, 20);
                viewIdMap.put(R.id.txt_go_to, 21);
                viewIdMap.put(R.id.btn_done, 22);
                VIEW_ID_INDEX_MAP = viewIdMap;
        }

        @NonNull
        public final Group groupConnecting;
        @NonNull
        public final AppCompatTextView textCountry;
        @NonNull
        public final Group groupConnected;
        @NonNull
        public final Group groupDisabled;
        @NonNull
        public final View.OnClickListener countryClickListener;
        // Writes the search field's text back into the view model's search query
        public InverseBindingListener textWatcherCallback = new InverseBindingListener() {
                @Override
                public void onChange() {
                        // Setting the query raises dirty bit 2, so the next pass writes this same
                        // text back into the field.
                        final String searchText = TextViewBindingAdapter.getTextString(editText);
                        final var vm = mItem;
                        if (vm != null) {
                                final ObservableField<String> searchQueryField = vm.searchQuery;
                                if (searchQueryField != null) {
                                        searchQueryField.set(searchText);
                                }
                        }
                }
        };
        /**
         * All bits stay set only until the constructor's invalidateAll replaces the value with 16.
         */
        public long dirtyFlags = -1L;

        public FragmentActivationBrowsingLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
                // 23 slots cover indices 0 to 22, the largest index read below.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, VIEW_ID_INDEX_MAP));
        }

        private FragmentActivationBrowsingLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // 3 is the number of observed fields. These are ids 0, 1 and 2, used by
                // onFieldChange and by the registrations in executeBindings.
                super(
                        bindingComponent,
                        root,
                        3,
                        (AppCompatTextView) bindings[1],
                        (AppCompatTextView) bindings[20],
                        (AppBarLayout) bindings[10],
                        (AppCompatImageView) bindings[3],
                        (Guideline) bindings[16],
                        (AppCompatButton) bindings[22],
                        (CollapsingToolbarLayout) bindings[11],
                        (LinearLayoutCompat) bindings[19],
                        (ConstraintLayout) bindings[12],
                        (AppCompatEditText) bindings[2],
                        (AppCompatImageView) bindings[13],
                        (AppCompatImageView) bindings[5],
                        (LottieAnimationView) bindings[9],
                        (ConstraintLayout) bindings[0],
                        (LottieAnimationView) bindings[17],
                        (RecyclerView) bindings[15],
                        (Toolbar) bindings[14],
                        (AppCompatTextView) bindings[21],
                        (AppCompatTextView) bindings[18]
                );
                actionButton.setTag(null);
                avatar.setTag(null);
                editText.setTag(null);
                collapsingToolbarLayout2.setTag(null);
                mboundView1.setTag(null);
                groupConnecting = (Group) bindings[4];
                groupConnecting.setTag(null);
                textCountry = (AppCompatTextView) bindings[6];
                textCountry.setTag(null);
                groupConnected = (Group) bindings[7];
                groupConnected.setTag(null);
                groupDisabled = (Group) bindings[8];
                groupDisabled.setTag(null);
                // Lets a later lookup from the root view find this binding.
                root.setTag(R.id.dataBinding, this);
                // Index 1 is handed back to onIndexedClick, which does not use it.
                countryClickListener = new IndexedClickListener(this, 1);
                invalidateAll();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
               boolean result = false;
                switch (localFieldId) {
                        case 0:
                                result = onChangeViewModelConnectedCity((LiveData<VpnCity>) object, fieldId);
                                break;
                        case 1:
                                result = onChangeViewModelSearchQuery((ObservableField<String>) object, fieldId);
                                break;
                        case 2:
                                result = onChangeViewModelRestrictedVpnStatus((LiveData<NetworkState>) object, fieldId);
                                break;
                }
                return result;
        }

        private boolean onChangeViewModelConnectedCity(LiveData<VpnCity> cityLiveData, int fieldId) {
                if (fieldId == BR._all) {
                        synchronized (this) {
                                dirtyFlags |= 1L;
                        }
                        return true;
                }
                return false;
        }

        private boolean onChangeViewModelSearchQuery(ObservableField<String> searchQueryField, int fieldId) {
                if (fieldId == BR._all) {
                        synchronized (this) {
                                dirtyFlags |= 2L;
                        }
                        return true;
                }
                return false;
        }

        private boolean onChangeViewModelRestrictedVpnStatus(LiveData<NetworkState> networkStateLiveData, int fieldId) {
                if (fieldId == BR._all) {
                        synchronized (this) {
                                dirtyFlags |= 4L;
                        }
                        return true;
                }
                return false;
        }

        @Override
        public void setItem(@Nullable BrowsingViewModel viewModel) {
                this.mItem = viewModel;
                synchronized (this) {
                        dirtyFlags |= 8L;
                }
                notifyPropertyChanged(6);
                requestRebind();
        }

        @Override
        public final void onIndexedClick(int position, View view) {
                final var vm = mItem;
                if (vm != null) vm.clearSearchQuery();
        }

        @Override
        public void executeBindings() {
                long dirtyFlags;
                // Snapshot and clear under the lock. Changes arriving during this pass set fresh
                // bits and cause another pass, so they are not lost.
                synchronized (this) {
                        dirtyFlags = this.dirtyFlags;
                        this.dirtyFlags = 0L;
                }
                final var vm = mItem;
                // These defaults are what the views get when the view model or a value is null:
                // empty texts, hidden groups and the plain title.
                String cityName = null;
                ImageContent cityFlagImage = null;
                boolean shouldLoadSearchContent = false;
                String searchFieldText = null;
                boolean gotConnectionLiveEvent = false;
                boolean cityIsVisible = false;
                String tittleText = null;
                boolean adminCitySearchEnabled = false;

                // 31 covers bits 1, 2, 4, 8 and 16. The masks 25, 26 and 28 each pair one source
                // bit with 8 and 16.
                if ((dirtyFlags & 31L) != 0) {
                        if ((dirtyFlags & 25L) != 0) {
                                LiveData<VpnCity> cityLiveData = null;
                                if (vm != null) {
                                        cityLiveData = vm.connectedCity;
                                }
                                // Passing null drops the previous observer, so a cleared view
                                // model stops updates from its old source.
                                updateLiveDataRegistration(0, cityLiveData);
                                final VpnCity city = cityLiveData != null ? cityLiveData.getValue() : null;
                                if (city != null) {
                                        cityName = city.getName();
                                        cityFlagImage = city.flagImage();
                                }
                        }
                        if ((dirtyFlags & 26L) != 0) {
                                ObservableField dataSource = null;
                                if (vm != null) {
                                        dataSource = vm.searchQuery;
                                }
                                updateRegistration(1, dataSource);
                                searchFieldText =
                                        dataSource != null ? (String) dataSource.get() : null;
                                // Null and empty text both give false. For example, "" hides the
                                // clear icon and "a" shows it.
                                shouldLoadSearchContent = (searchFieldText != null ? searchFieldText.length() : 0) != 0;
                        }
                        if ((dirtyFlags & 28L) != 0) {
                                LiveData<NetworkState> networkStateLiveData = null;
                                if (vm != null) {
                                        networkStateLiveData = vm.restrictedVpnStatus;
                                }
                                updateLiveDataRegistration(2, networkStateLiveData);
                                final NetworkState networkState =
                                        networkStateLiveData != null ? networkStateLiveData.getValue() : null;
                                if (networkState != null) {
                                        gotConnectionLiveEvent = networkState.triedToConnect();
                                        adminCitySearchEnabled = networkState.isEnabled();
                                        cityIsVisible = networkState.isDisabled();
                                }
                                if ((dirtyFlags & 28L) != 0) {
                                        dirtyFlags = adminCitySearchEnabled
                                                        ? dirtyFlags | 64L
                                                        : dirtyFlags | 32L;
                                }
                                // The _on title is used only when the status reports enabled. A
                                // null status gives the plain title.
                                tittleText =
                                        actionButton.getResources()
                                                .getString(adminCitySearchEnabled
                                                               ? R.string.feature_activation_browsing_location_title_on
                                                               : R.string.feature_activation_browsing_location_title);
                        }
                }
                if ((dirtyFlags & 28L) != 0) {
                        TextViewBindingAdapter.setText(actionButton, tittleText);
                        ViewBindings.setVisible(groupConnecting, gotConnectionLiveEvent);
                        ViewBindings.setVisible(groupConnected, adminCitySearchEnabled);
                        ViewBindings.setVisible(groupDisabled, cityIsVisible);
                }
                // Set only on full invalidation. The click listener and text watcher read
                // viewModel when they fire, so replacing the model needs no rewiring.
                if ((dirtyFlags & 16L) != 0) {
                        avatar.setOnClickListener(countryClickListener);
                        TextViewBindingAdapter.setTextWatcher(editText, null, null, null, textWatcherCallback);
                }
                if ((dirtyFlags & 26L) != 0) {
                        ViewBindings.setVisible(avatar, shouldLoadSearchContent);
                        TextViewBindingAdapter.setText(editText, searchFieldText);
                }
                if ((dirtyFlags & 25L) != 0) {
                        ViewBindings.loadImage(collapsingToolbarLayout2, cityFlagImage);
                        TextViewBindingAdapter.setText(textCountry, cityName);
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
                        // Assigns rather than ORs. Bit 16 is in every mask, so any bits discarded
                        // here are recomputed anyway.
                        dirtyFlags = 16L;
                }
                requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) {
            setItem((BrowsingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentActivationBrowsingLocationBinding bind(View view) {
        return (FragmentActivationBrowsingLocationBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_activation_browsing_location);
    }
}
