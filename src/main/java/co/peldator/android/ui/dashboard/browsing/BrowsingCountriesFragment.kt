/*
 * Lists the selectable cities for browsing and filters them by the shared search query. Tapping a
 * city logs it and asks for VPN permission, and a true result closes the screen. When the VPN
 * connects while this screen is current, it navigates to the connected screen. The search callback
 * is registered when the view is created and removed when it is destroyed, so each view instance
 * holds one registration.
 */
package co.peldator.android.ui.dashboard.browsing

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.browsing.CityListAdapter
import co.peldator.android.R
import co.peldator.android.databinding.FragmentBrowsingCountriesBinding
import app.core.TaggedObserver
import app.dashboard.listeners.PermissionFragment
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import app.player.isCurrentDestination
import app.player.postLayout

class BrowsingCountriesFragment :
    PermissionFragment(
        R.layout.fragment_browsing_countries
    ) {

    val adapter = CityListAdapter()

    /**
     * Runs on every change of networkViewModel.searchQuery and passes the current text to the
     * adapter's filter. The adapter is created once per fragment, so a recreated view keeps
     * filtering the same list object.
     */
    private val searchQueryCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            adapter.cityFilter.filter(networkViewModel.searchQuery.get())
        }
    }
    val bind: FragmentBrowsingCountriesBinding by viewBindingDelegate(
        FragmentBrowsingCountriesBinding::bind
    )

    override fun getScreenName(): String {
        return "FeatureArea"
    }

    override fun onVpnConnected() {
        val controller = findNavController()
        // The check makes a connect event that arrives while another destination is on top leave
        // navigation untouched.
        if (controller.isCurrentDestination(R.id.browsingChooseCountryFragment)) {
            // Arguments for the connected screen
            val map = HashMap<String, Any>()
            map["feature"] = 234
            val bundle = Bundle()
            // The map is filled just above, so this check passes and the bundle always carries
            // feature = 234.
            if (map.containsKey("feature")) {
                bundle.putInt("feature", map["feature"] as Int)
            }
            controller.navigate(R.id.action_browsingCountry_to_browsingVpnConnected, bundle, null)
        }
    }

    override fun onPause() {
        super.onPause()

        // Clearing on pause means the shared view model does not keep this screen's search text
        // after the screen leaves the foreground.
        networkViewModel.clearSearchQuery()
        view?.postLayout()
    }

    override fun onDestroyView() {
        // Removal here pairs with the registration at the end of onViewCreated. Without it, each
        // recreated view would add another callback to the same observable.
        networkViewModel.searchQuery.removeOnPropertyChangedCallback(searchQueryCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.trackEvent(AnalyticsEvents.restrictionsFreeLocationsShown)
        bind.setSearch(networkViewModel)

        bind.resultList.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
        }

        // Null cities are ignored, and nothing is logged for them.
        adapter.onCityClick = { city ->
            if (city != null) {
                val selectedCity = city.name
                val freeLocationSelected = AnalyticsEvents.restrictionsFreeLocationSelected
                AnalyticsTracker.trackEvent(freeLocationSelected, bundleOf("SelectedLocation" to selectedCity))

                val result = requestVpnPermission(0x00ea, city)
                // On true the screen pops itself off the back stack. Otherwise the city is only
                // stored in selectedCity.
                if (result) {
                    findNavController().popBackStack()
                } else {
                    networkViewModel.selectedCity.set(city)
                }
            }
        }
        var validResult = networkViewModel.getCountriesData()
        // getCountriesData can return null, and in that case no observer is attached.
        if (validResult != null) validResult.observe(viewLifecycleOwner, TaggedObserver(this))

        networkViewModel.searchQuery.addOnPropertyChangedCallback(searchQueryCallback)
    }
}
