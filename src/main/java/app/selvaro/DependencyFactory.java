package app.selvaro;

import android.app.Application;

import app.breach.dao.StatusDao;
import app.dashboard.StatusNotifier;
import app.di2.RemoteConfigManager;
import app.repository.AntivirusDao;
import app.repository.AntivirusRepo;
import app.repository.IgnoredThreatsRepo;
import app.repository.LicenseRepo;
import app.repository.SettingsRepo;
import app.storage.UsageStatsSource;

public final class DependencyFactory implements javax.inject.Provider {
    public final javax.inject.Provider<? extends Application> appProvider;
    public final javax.inject.Provider<AntivirusDao> getAntivirusDaoProvider;
    public final javax.inject.Provider<AntivirusRepo> getAntivirusRepoProvider;
    public final javax.inject.Provider<IgnoredThreatsRepo> getIgnoredThreatsRepoProvider;
    public final javax.inject.Provider<LicenseRepo> getLicenseRepoProvider;
    public final javax.inject.Provider<RemoteConfigManager> remoteConfigProvider;
    public final javax.inject.Provider<SettingsRepo> settingsRepoProvider;
    public final javax.inject.Provider<StatusDao> statusDaoProvider;
    public final javax.inject.Provider<UsageStatsSource> usageStatsProvider;
    public final javax.inject.Provider<StatusNotifier> vpnMonitorProvider;

    /**
     * Argument order follows the view model's constructor, not the field order. Reordering
     * parameters here or there must be done in both places, or same-typed slots could be swapped
     * without error.
     */
    public DependencyFactory(javax.inject.Provider<? extends Application> appProvider, javax.inject.Provider<SettingsRepo> settingsRepoProvider, javax.inject.Provider<RemoteConfigManager> remoteConfigProvider, javax.inject.Provider<UsageStatsSource> usageStatsProvider, javax.inject.Provider<AntivirusDao> getAntivirusDaoProvider, javax.inject.Provider<AntivirusRepo> getAntivirusRepoProvider, javax.inject.Provider<IgnoredThreatsRepo> getIgnoredThreatsRepoProvider, javax.inject.Provider<StatusDao> statusDaoProvider, javax.inject.Provider<LicenseRepo> getLicenseRepoProvider, javax.inject.Provider<StatusNotifier> vpnMonitorProvider) {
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
