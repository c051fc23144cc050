/*
 * Builds one of four objects from three injected providers, with the integer given at construction
 * choosing which: code 0 gives a BuyViewModel, 1 an InstViewModel, 2 a RateUsState, and any other
 * code a FeatureViewModel. Each get call asks all three providers for a value and constructs a new
 * instance.
 */
package app.buy;

import app.breach.dao.StatusDao;
import app.di2.RemoteConfigManager;
import app.inst.InstViewModel;
import app.net.AccountApi;
import app.repository.AntivirusDao;
import app.repository.LicenseRepo;
import app.repository.SettingsRepo;

import co.peldator.android.App;

import feature.FeatureViewModel;

import javax.inject.Provider;

import rateus.RateUsState;

public final class ProviderFactory implements Provider {
    public final int type;
    /**
     * The type stored in each slot depends on the code: in code 2 this slot supplies the
     * AntivirusDao and the third supplies the application.
     */
    public final Provider appProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * The providers must come in the order the chosen branch casts them; a mismatch shows up only
     * as a ClassCastException when get runs.
     */
    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.type = i;
        this.appProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public Object get() {
        switch (type) {
            case 0: {
                App app = (App) appProvider.get();
                AccountApi accountApi = (AccountApi) secondProvider.get();
                SettingsRepo settingsRepo = (SettingsRepo) thirdProvider.get();
                return new BuyViewModel(app, accountApi, settingsRepo);
            }
            case 1: {
                App app = (App) appProvider.get();
                StatusDao statusDao = (StatusDao) secondProvider.get();
                RemoteConfigManager remoteConfigManager = (RemoteConfigManager) thirdProvider.get();
                return new InstViewModel(app, statusDao, remoteConfigManager);
            }
            case 2: {
                AntivirusDao antivirusDao = (AntivirusDao) appProvider.get();
                AccountApi accountApi = (AccountApi) secondProvider.get();
                App app = (App) thirdProvider.get();
                return new RateUsState(antivirusDao, accountApi, app);
            }
            default: {
                App app = (App) appProvider.get();
                AntivirusDao antivirusDao = (AntivirusDao) secondProvider.get();
                LicenseRepo licenseRepo = (LicenseRepo) thirdProvider.get();
                return new FeatureViewModel(app, antivirusDao, licenseRepo);
            }
        }
    }
}
