package app.dashboard;

import co.peldator.android.App;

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

import zh.a_2;

/**
 * Provider-style factory: each call to get() resolves all twelve dependencies and constructs a new
 * AppStatusVM.
 */
public final class ViewModelFactory implements a_2 {
    public final a_2<App> appProvider;
    public final a_2<StatusDao> ticketProvider;
    public final a_2<StatusNotifier> profileProvider;
    public final a_2<AntivirusDao> storageProvider;
    public final a_2<AuthRepo> accountProvider;
    public final a_2<IgnoredThreatsRepo> serverProvider;
    public final a_2<DeviceRepo> sessionProvider;
    public final a_2<SettingsRepo> analyticsProvider;
    public final a_2<RemoteConfigManager> settingsProvider;
    public final a_2<LicenseRepo> subscriptionProvider;
    public final a_2<UsageStatsSource> prefsProvider;
    public final a_2<AntivirusRepo> tunnelProvider;

    /**
     * get() passes the dependencies in this parameter order, not in the field declaration order
     * above. AppStatusVM's constructor must take them in this same sequence.
     */
    public ViewModelFactory(a_2<App> appProvider,
                            a_2<UsageStatsSource> prefsProvider,
                            a_2<AntivirusDao> storageProvider,
                            a_2<AuthRepo> accountProvider,
                            a_2<DeviceRepo> sessionProvider,
                            a_2<LicenseRepo> subscriptionProvider,
                            a_2<SettingsRepo> analyticsProvider,
                            a_2<AntivirusRepo> tunnelProvider,
                            a_2<IgnoredThreatsRepo> serverProvider,
                            a_2<StatusDao> ticketProvider,
                            a_2<RemoteConfigManager> settingsProvider,
                            a_2<StatusNotifier> profileProvider) {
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
