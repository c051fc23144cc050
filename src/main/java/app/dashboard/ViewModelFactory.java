/*
 * Supplies AppStatusVM instances for dependency injection. It holds twelve providers, and on each
 * get() call it asks every one of them for a value and passes the results to a new AppStatusVM.
 * Dependencies are therefore resolved at get() time, not when the factory is built. Whether they
 * are shared or fresh depends on how each provider is scoped.
 */
package app.dashboard;

import android.app.Application;

import app.breach.dao.StatusDao;
import app.di2.RemoteConfigManager;
import app.repository.AntivirusDao;
import app.repository.AntivirusRepo;
import app.repository.AuthRepo;
import app.repository.DeviceRepo;
import app.repository.IgnoredThreatsRepo;
import app.repository.LicenseRepo;
import app.repository.SettingsRepo;
import app.storage.UsageStatsSource;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns Object and callers must cast it to
 * AppStatusVM.
 */
public final class ViewModelFactory implements Provider {
    /**
     * Declared with a wildcard, so a provider of any Application subclass is accepted.
     */
    public final Provider<? extends Application> appProvider;
    public final Provider<StatusDao> statusDaoProvider;
    public final Provider<StatusNotifier> statusNotifierProvider;
    public final Provider<AntivirusDao> antivirusDaoProvider;
    public final Provider<AuthRepo> authRepoProvider;
    public final Provider<IgnoredThreatsRepo> ignoredThreatsRepoProvider;
    public final Provider<DeviceRepo> deviceRepoProvider;
    public final Provider<SettingsRepo> settingsRepoProvider;
    public final Provider<RemoteConfigManager> remoteConfigProvider;
    public final Provider<LicenseRepo> subscriptionProvider;
    public final Provider<UsageStatsSource> usageStatsProvider;
    public final Provider<AntivirusRepo> antivirusRepoProvider;

    /**
     * Only stores the providers without calling them. The parameter order here differs from the
     * field declaration order, and get() follows this parameter order.
     */
    public ViewModelFactory(Provider<? extends Application> appProvider,
                            Provider<UsageStatsSource> usageStatsProvider,
                            Provider<AntivirusDao> antivirusDaoProvider,
                            Provider<AuthRepo> authRepoProvider,
                            Provider<DeviceRepo> deviceRepoProvider,
                            Provider<LicenseRepo> subscriptionProvider,
                            Provider<SettingsRepo> settingsRepoProvider,
                            Provider<AntivirusRepo> antivirusRepoProvider,
                            Provider<IgnoredThreatsRepo> ignoredThreatsRepoProvider,
                            Provider<StatusDao> statusDaoProvider,
                            Provider<RemoteConfigManager> remoteConfigProvider,
                            Provider<StatusNotifier> statusNotifierProvider) {
        this.appProvider = appProvider;
        this.usageStatsProvider = usageStatsProvider;
        this.antivirusDaoProvider = antivirusDaoProvider;
        this.authRepoProvider = authRepoProvider;
        this.deviceRepoProvider = deviceRepoProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.settingsRepoProvider = settingsRepoProvider;
        this.antivirusRepoProvider = antivirusRepoProvider;
        this.ignoredThreatsRepoProvider = ignoredThreatsRepoProvider;
        this.statusDaoProvider = statusDaoProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.statusNotifierProvider = statusNotifierProvider;
    }

    @Override
    public Object get() {
        // A new view model is built on every call. Arguments go in the order application, usage
        // stats, antivirus DAO, auth, device, license, settings, antivirus repo, ignored threats,
        // status DAO, remote config and status notifier, which must match the AppStatusVM
        // constructor.
        return new AppStatusVM(
                appProvider.get(),
                usageStatsProvider.get(),
                antivirusDaoProvider.get(),
                authRepoProvider.get(),
                deviceRepoProvider.get(),
                subscriptionProvider.get(),
                settingsRepoProvider.get(),
                antivirusRepoProvider.get(),
                ignoredThreatsRepoProvider.get(),
                statusDaoProvider.get(),
                remoteConfigProvider.get(),
                statusNotifierProvider.get()
        );
    }

}
