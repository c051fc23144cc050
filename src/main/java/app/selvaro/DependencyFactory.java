package app.selvaro;

import co.peldator.android.App;

import app.breach.dao.StatusDao;
import app.dashboard.StatusNotifier;
import app.di2.RemoteConfigManager;
import app.repository.AntivirusDao;
import app.repository.AntivirusRepo;
import app.repository.IgnoredThreatsRepo;
import app.repository.LicenseRepo;
import app.repository.SettingsRepo;
import app.storage.UsageStatsSource;

public final class DependencyFactory implements inject.Provider {
    public final inject.Provider<App> appProvider;
    public final inject.Provider<AntivirusDao> getAntivirusDaoProvider;
    public final inject.Provider<AntivirusRepo> getAntivirusRepoProvider;
    public final inject.Provider<IgnoredThreatsRepo> getIgnoredThreatsRepoProvider;
    public final inject.Provider<LicenseRepo> getLicenseRepoProvider;
    public final inject.Provider<RemoteConfigManager> remoteConfigProvider;
    public final inject.Provider<SettingsRepo> settingsRepoProvider;
    public final inject.Provider<StatusDao> statusDaoProvider;
    public final inject.Provider<UsageStatsSource> usageStatsProvider;
    public final inject.Provider<StatusNotifier> vpnMonitorProvider;

    /**
     * Argument order follows the view model's constructor, not the field order. Reordering
     * parameters here or there must be done in both places, or same-typed slots could be swapped
     * without error.
     */
    public DependencyFactory(inject.Provider<App> appProvider, inject.Provider<SettingsRepo> settingsRepoProvider, inject.Provider<RemoteConfigManager> remoteConfigProvider, inject.Provider<UsageStatsSource> usageStatsProvider, inject.Provider<AntivirusDao> getAntivirusDaoProvider, inject.Provider<AntivirusRepo> getAntivirusRepoProvider, inject.Provider<IgnoredThreatsRepo> getIgnoredThreatsRepoProvider, inject.Provider<StatusDao> statusDaoProvider, inject.Provider<LicenseRepo> getLicenseRepoProvider, inject.Provider<StatusNotifier> vpnMonitorProvider) {
        this.appProvider = appProvider;
        this.settingsRepoProvider = settingsRepoProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.usageStatsProvider = usageStatsProvider;
        this.getAntivirusDaoProvider = getAntivirusDaoProvider;
        this.getAntivirusRepoProvider = getAntivirusRepoProvider;
        this.getIgnoredThreatsRepoProvider = getIgnoredThreatsRepoProvider;
        this.statusDaoProvider = statusDaoProvider;
        this.getLicenseRepoProvider = getLicenseRepoProvider;
        this.vpnMonitorProvider = vpnMonitorProvider;
    }

    @Override
    public Object get() {
        return new SelvaRoVM(this.appProvider.get(), this.settingsRepoProvider.get(), this.remoteConfigProvider.get(), this.usageStatsProvider.get(), this.getAntivirusDaoProvider.get(), this.getAntivirusRepoProvider.get(), this.getIgnoredThreatsRepoProvider.get(), this.statusDaoProvider.get(), this.getLicenseRepoProvider.get(), this.vpnMonitorProvider.get());
    }
}
