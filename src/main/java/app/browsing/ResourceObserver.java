package app.browsing;

import androidx.lifecycle.Observer;
import androidx.lifecycle.e0_2;

import app.browsing.CountriesViewModel.CountriesListData;

import java.util.List;

import vpn.model.VpnCity;

/**
 * Feeds one shared CountriesListData from three sources: kind 0 sets cities, 1 sets connectedCity,
 * and any other kind sets recentCountriesCodes.
 */
public final class ResourceObserver implements Observer {
    // Selects which part of the data the observed value fills in.
    public final int kind;
    public final e0_2 liveData;
    public final CountriesListData data;

    public ResourceObserver(CountriesListData countriesListData, e0_2 e0Var, int i) {
        this.kind = i;
        this.data = countriesListData;
        this.liveData = e0Var;
    }

    @Override
    public final void onChanged(Object obj) {
        // There is no completeness check here. Every change passes the same, possibly partly
        // filled object to liveData, so readers must allow fields that have not arrived yet.
        int i = this.kind;
        CountriesListData countriesListData = this.data;
        e0_2 e0Var = this.liveData;
        switch (i) {
            case 0:
                List list = (List) obj;
                v7.h.i(countriesListData, "$res");
                v7.h.i(e0Var, "$this_apply");
                v7.h.g(list, "it");
                countriesListData.cities = list;
                e0Var.l(countriesListData);
                return;
            case 1:
                VpnCity vpnCity = (VpnCity) obj;
                v7.h.i(countriesListData, "$res");
                v7.h.i(e0Var, "$this_apply");
                countriesListData.connectedCity = vpnCity;
                e0Var.l(countriesListData);
                return;
            default:
                List list2 = (List) obj;
                v7.h.i(countriesListData, "$res");
                v7.h.i(e0Var, "$this_apply");
                countriesListData.recentCountriesCodes = list2;
                e0Var.l(countriesListData);
                return;
        }
    }
}
