package model;

import javax.inject.Provider;

import app.di2.RemoteConfigManager;
import app.repository.AntivirusDao;
import app.repository.AntivirusRepo;
import app.repository.AuthRepo;
import app.repository.LicenseRepo;
import app.repository.SettingsRepo;
import app.storage.UsageStatsSource;
import co.peldator.android.App;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;
import license.LicenseVm;
import stats.PersonalStatsViewModel;

/**
 * Builds a new view model on each get(): type 0 IdtgViewModel, 1 LicenseVM, any other
 * PersonalStatsViewModel. The first provider gives the App, the other three the constructor's
 * remaining arguments in order.
 */
public final class QuadViewModelProvider implements Provider {

    public final int type;
    public final Provider appProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public QuadViewModelProvider(Provider appProvider, Provider firstProvider, Provider secondProvider, Provider thirdProvider, int type) {
        this.type = type;
        this.appProvider = appProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        switch (type) {
            case 0:
                return new IdtgViewModel((App) appProvider.get(), (AntivirusDao) firstProvider.get(),
                        (UsageStatsSource) secondProvider.get(), (RemoteConfigManager) thirdProvider.get());
            case 1:
                return new LicenseVm((App) appProvider.get(), (AuthRepo) firstProvider.get(),
                        (SettingsRepo) secondProvider.get(), (LicenseRepo) thirdProvider.get());
            default:
                return new PersonalStatsViewModel((App) appProvider.get(), (SettingsRepo) firstProvider.get(),
                        (UsageStatsSource) secondProvider.get(), (AntivirusRepo) thirdProvider.get());
        }
    }
}
