package app.activation;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.browsing.BrowsingViewModel;
import app.browsing.CityListAdapter;
import app.cities.CityListItem;
import app.util2.AppUtilsKt;
import collections.CollectionUtils;
import collections.ListUtils;
import comparisons.ComparisonUtils;
import co.peldator.android.ui.dashboard.activation.ActivationBrowsingLocationFragment;
import co.peldator.android.vpn.NetworkState;
import vpn.model.VpnCity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Observes two streams for the browsing location screen; type 0 expects CountriesListData and any
 * other value expects NetworkState.
 */
public final class ActivationStateObserver implements Observer {
    public final int type;
    public final ActivationBrowsingLocationFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                ActivationBrowsingLocationFragment fragment = this.fragment;
                BrowsingViewModel.CountriesListData data = (BrowsingViewModel.CountriesListData) obj;
                CityListAdapter adapter = fragment.adapter;
                // Cities are ordered by the primary selector, with the secondary one breaking
                // ties.
                Iterable iterable = CollectionUtils.sortedWith(data.cities, ComparisonUtils.compareBy(PrimarySortSelector.INSTANCE, SecondarySortSelector.INSTANCE));
                // Capacity falls back to 10 when the size of the sorted iterable is not known.
                ArrayList<CityListItem> list = new ArrayList<>(ListUtils.collectionSizeOrDefault(iterable, 10));
                for (VpnCity city : (Iterable<VpnCity>) iterable) {
                    VpnCity selected = data.selected;
                    // A city is marked selected when its id equals the selected city's id; with no
                    // selection the id is compared with null.
                    CityListItem item = new CityListItem(null, city, Objects.equals(city.id, selected == null ? null : selected.id), 0L, 9);
                    list.add(item);
                }
                // The same list instance is stored on the adapter and submitted to it.
                adapter.items = list;
                adapter.submitList(list);
                break;
            }
            default: {
                ActivationBrowsingLocationFragment fragment = this.fragment;
                NetworkState state = (NetworkState) obj;
                // The three checks below are independent, so one state can start the animation,
                // report a connect attempt and update the app bar together.
                if (state.isEnabled()) {
                    LottieAnimationView view = fragment.getBinding().animationView;
                    view.g_3.s(0.5F, 1.0F);
                    view.i();
                }
                if (state.triedToConnect()) {
                    Context context = fragment.requireContext();
                    AppUtilsKt.handleConnectAttempt$default(context, "ActivationBrowsingLocationFragment", true, null, 4);
                }
                if (!state.isDisabled()) {
                    fragment.getBinding().appBar.d(true, true, true);
                }
                break;
            }
        }
    }

    public ActivationStateObserver(ActivationBrowsingLocationFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
