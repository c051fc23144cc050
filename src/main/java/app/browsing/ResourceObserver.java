/*
 * Merges three LiveData sources into one shared CountriesListData: each observer instance writes
 * one part chosen by kind (0 cities, 1 connected city, anything else recent country codes), then
 * re-emits the whole object on the MediatorLiveData.
 */
package app.browsing;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import app.browsing.BrowsingViewModel.CountriesListData;

import java.util.List;

import vpn.model.VpnCity;

public final class ResourceObserver implements Observer {
    // Selects which part of the data the observed value fills in.
    public final int kind;
    public final MediatorLiveData liveData;
    public final CountriesListData data;

    public ResourceObserver(CountriesListData countriesListData, MediatorLiveData e0Var, int i) {
        this.kind = i;
        this.data = countriesListData;
        this.liveData = e0Var;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        CountriesListData countriesListData = this.data;
        MediatorLiveData e0Var = this.liveData;
        switch (i) {
            case 0:
                List list = (List) obj;
                countriesListData.setCities(list);
                // There is no completeness check here, so every change republishes the same
                // mutable instance at once, even if the other parts have not arrived yet.
                e0Var.setValue(countriesListData);
                return;
            case 1:
                VpnCity vpnCity = (VpnCity) obj;
                countriesListData.setConnectedCity(vpnCity);
                e0Var.setValue(countriesListData);
                return;
            default:
                List list2 = (List) obj;
                countriesListData.setRecentCountriesCodes(list2);
                e0Var.setValue(countriesListData);
                return;
        }
    }
}
