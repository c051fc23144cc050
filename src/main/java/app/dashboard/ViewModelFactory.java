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
 * Provider-style factory: each call to get() resolves all twelve dependencies and constructs a new
 * AppStatusVM.
 */
public final class ViewModelFactory implements Provider {
    public final Provider<? extends Application> appProvider;
    public final Provider<StatusDao> ticketProvider;
    public final Provider<StatusNotifier> profileProvider;
    public final Provider<AntivirusDao> storageProvider;
    public final Provider<AuthRepo> accountProvider;
    public final Provider<IgnoredThreatsRepo> serverProvider;
    public final Provider<DeviceRepo> sessionProvider;
    public final Provider<SettingsRepo> analyticsProvider;
    public final Provider<RemoteConfigManager> settingsProvider;
    public final Provider<LicenseRepo> subscriptionProvider;
    public final Provider<UsageStatsSource> prefsProvider;
    public final Provider<AntivirusRepo> tunnelProvider;

    /**
     * get() passes the dependencies in this parameter order, not in the field declaration order
     * above. AppStatusVM's constructor must take them in this same sequence.
     */
    public ViewModelFactory(Provider<? extends Application> appProvider,
                            Provider<UsageStatsSource> prefsProvider,
                            Provider<AntivirusDao> storageProvider,
                            Provider<AuthRepo> accountProvider,
                            Provider<DeviceRepo> sessionProvider,
                            Provider<LicenseRepo> subscriptionProvider,
                            Provider<SettingsRepo> analyticsProvider,
                            Provider<AntivirusRepo> tunnelProvider,
                            Provider<IgnoredThreatsRepo> serverProvider,
                            Provider<StatusDao> ticketProvider,
                            Provider<RemoteConfigManager> settingsProvider,
                            Provider<StatusNotifier> profileProvider) {
        this.appProvider = appProvider;
        this.prefsProvider = prefsProvider;
        this.storageProvider = storageProvider;
        this.accountProvider = accountProvider;
        this.sessionProvider = sessionProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.analyticsProvider = analyticsProvider;
        this.tunnelProvider = tunnelProvider;
        this.serverProvider = serverProvider;
        this.ticketProvider = ticketProvider;
        this.settingsProvider = settingsProvider;
        this.profileProvider = profileProvider;
    }

    @Override
    public Object get() {
        // Dependencies are fetched on each call rather than in the constructor, so nothing is
        // resolved until a view model is actually built.
        return new AppStatusVM(
                appProvider.get(),
                prefsProvider.get(),
                storageProvider.get(),
                accountProvider.get(),
                sessionProvider.get(),
                subscriptionProvider.get(),
                analyticsProvider.get(),
                tunnelProvider.get(),
                serverProvider.get(),
                ticketProvider.get(),
                settingsProvider.get(),
                profileProvider.get()
        );
    }

}
