/*
 * Reacts to two kinds of LiveData updates for the browsing-location activation screen. The branch
 * is picked by the type fixed at construction. Type 0 turns a countries-list payload into sorted
 * city rows, marks the connected city, and hands the rows to the fragment's adapter. Any other
 * type treats the payload as a network state and drives the header animation, a stored flag and
 * the app bar. Each instance must observe a source whose values match its type, or the casts throw
 * ClassCastException.
 */
package app.activation;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.browsing.BrowsingViewModel;
import app.browsing.CityListAdapter;
import app.cities.CityListItem;
import app.util2.AppUtilsKt;
import app.browsing.LowercaseNameMapper;
import app.browsing.NotRestrictedPredicate;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import co.peldator.android.ui.dashboard.activation.ActivationBrowsingLocationFragment;
import co.peldator.android.vpn.NetworkState;
import vpn.model.VpnCity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Objects;

public final class ActivationStateObserver implements Observer {
    public final int type;
    public final ActivationBrowsingLocationFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                ActivationBrowsingLocationFragment fragment = this.fragment;
                BrowsingViewModel.CountriesListData data = (BrowsingViewModel.CountriesListData) obj;
                CityListAdapter adapter = fragment.getAdapter();
                // Cities are sorted by the NotRestrictedPredicate key, with ties broken by the
                // LowercaseNameMapper key. sortedWith returns a new list and leaves
                // data.getCities() untouched.
                Iterable iterable = CollectionsKt.sortedWith(data.getCities(), ComparisonsKt.compareBy(NotRestrictedPredicate.INSTANCE, LowercaseNameMapper.INSTANCE));
                // The capacity is the city count when the iterable is a Collection, otherwise 10.
                ArrayList<CityListItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (VpnCity city : (Iterable<VpnCity>) iterable) {
                    VpnCity selected = data.getConnectedCity();
                    // A row is selected when its id equals the connected city's id. With no
                    // connected city the comparison is against null, so Objects.equals only
                    // matches a city whose id is also null.
                    CityListItem item = new CityListItem(null, city, Objects.equals(city.getId(), selected == null ? null : selected.getId()), 0L);
                    list.add(item);
                }
                // The same list instance is both stored on the adapter and submitted for diffing.
                adapter.setItems(list);
                adapter.submitList(list);
                break;
            }
            default: {
                ActivationBrowsingLocationFragment fragment = this.fragment;
                NetworkState state = (NetworkState) obj;
                if (state.isEnabled()) {
                    LottieAnimationView view = fragment.getBinding().lottieAnimationView;
                    // Restricting playback to progress 0.5–1.0 plays only the second half. In
                    // AppBarOffsetListener type 0, the first half (0–0.5) is scrubbed from the app
                    // bar's collapse.
                    view.setMinAndMaxProgress(0.5F, 1.0F);
                    view.playAnimation();
                }
                if (state.triedToConnect()) {
                    Context context = fragment.requireContext();
                    // Stores true under this key once a connection attempt is reported. The
                    // trailing null and 4 are passed to setBoolPref as they stand.
                    AppUtilsKt.setBoolPref(context, "ActivationBrowsingLocationFragment", true, null, 4);
                }
                // Any state that does not report disabled re-expands the app bar, with animation.
                if (!state.isDisabled()) {
                    fragment.getBinding().appBarLayout.setExpanded(true, true);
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
