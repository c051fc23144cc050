/*
 * Builds one of four repository or manager objects from six upstream providers, chosen by index: 0
 * an antivirus repo, 1 a spyware repo, 2 an auth repo, and anything else a VPN manager. The field
 * names fit only the index-0 wiring. The other indexes fill the same six slots with different
 * types in another order, and get() casts each slot to whatever its branch needs. Each branch
 * null-checks its inputs and pulls one DAO from an AppDatabase. It then constructs a new object on
 * every call.
 */
package app.di;

import co.peldator.android.App;
import co.peldator.android.data.store.db.AppDatabase;

import antivirus3.AntivirusController;

import app.common.UpdateProgramState;
import app.common.ScreenCallbacks;
import app.di2.RemoteConfigManager;
import app.net.TokenStore;
import app.net.AccountApi;
import app.repository.AntivirusRepoImpl;
import app.repository.AuthRepoImpl;
import app.repository.DeviceRepo;
import app.repository.LicenseRepo;
import app.repository.SpywareRepoImpl;
import app.repository.SettingsRepo;
import app.repository.ChatMessageStore;
import app.storage.UsageStatsSource;
import app.vpn.VpnManagerImpl;

import java.util.Objects;
import modules.AppModule;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class RepositoryFactory implements Provider {
  public final AppModule module;

  /**
   * Holds App in indexes 0, 1 and 3, but an AccountApi in index 2.
   */
  public final Provider appProvider;

  /**
   * Holds the antivirus controller only in index 0. It holds the AppDatabase in 1, a TokenStore in
   * 2 and a ChatMessageStore otherwise.
   */
  public final Provider antivirusProvider;

  public final Provider databaseProvider;

  public final Provider workSchedulerProvider;

  public final Provider sessionManagerProvider;

  public final Provider featureUsageProvider;

  public final int index;

  public RepositoryFactory(AppModule module, Provider appProvider,
      Provider antivirusProvider, Provider databaseProvider,
      Provider workSchedulerProvider,
      Provider sessionManagerProvider,
      Provider featureUsageProvider, int index) {
    // These branches test different values from get(), but each one assigns the same fields, so
    // only get() depends on index.
    this.index = index;
    if (index == 1) {
      this.module = module;
      this.appProvider = appProvider;
      this.antivirusProvider = antivirusProvider;
      this.databaseProvider = databaseProvider;
      this.workSchedulerProvider = workSchedulerProvider;
      this.sessionManagerProvider = sessionManagerProvider;
      this.featureUsageProvider = featureUsageProvider;
    } else if (index == 2) {
      this.module = module;
      this.appProvider = appProvider;
      this.antivirusProvider = antivirusProvider;
      this.databaseProvider = databaseProvider;
      this.workSchedulerProvider = workSchedulerProvider;
      this.sessionManagerProvider = sessionManagerProvider;
      this.featureUsageProvider = featureUsageProvider;
    } else if (index == 3) {
      this.module = module;
      this.appProvider = appProvider;
      this.antivirusProvider = antivirusProvider;
      this.databaseProvider = databaseProvider;
      this.workSchedulerProvider = workSchedulerProvider;
      this.sessionManagerProvider = sessionManagerProvider;
      this.featureUsageProvider = featureUsageProvider;
    } else {
      this.module = module;
      this.appProvider = appProvider;
      this.antivirusProvider = antivirusProvider;
      this.databaseProvider = databaseProvider;
      this.workSchedulerProvider = workSchedulerProvider;
      this.sessionManagerProvider = sessionManagerProvider;
      this.featureUsageProvider = featureUsageProvider;
    }
  }

  @Override
  public Object get() {
    switch (index) {
      case 0: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        final AntivirusController antivirus = (AntivirusController) antivirusProvider.get();
        final AppDatabase db = (AppDatabase) databaseProvider.get();
        final ScreenCallbacks workScheduler = (ScreenCallbacks) workSchedulerProvider.get();
        final UpdateProgramState sessionManager = (UpdateProgramState) sessionManagerProvider.get();
        final UsageStatsSource featureUsage = (UsageStatsSource) featureUsageProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(antivirus, "antivirus");
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(workScheduler, "workScheduler");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        // The label "featureUsageStatistics" only appears in the exception message.
        Intrinsics.checkNotNullParameter(featureUsage, "featureUsageStatistics");
        // The repo receives the DAO from db.antivirusDao(), not the database itself.
        return new AntivirusRepoImpl(app, antivirus, db.antivirusDao(), workScheduler, sessionManager, featureUsage);
      }
      case 1: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        // Each slot is shifted one place from index 0. The slot named antivirusProvider now
        // carries the database.
        final AppDatabase db = (AppDatabase) antivirusProvider.get();
        final ScreenCallbacks workScheduler = (ScreenCallbacks) databaseProvider.get();
        final UpdateProgramState sessionManager = (UpdateProgramState) workSchedulerProvider.get();
        final UsageStatsSource featureUsage = (UsageStatsSource) sessionManagerProvider.get();
        // The last slot supplies a RemoteConfigManager in this branch only.
        final RemoteConfigManager remoteConfigManager = (RemoteConfigManager) featureUsageProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(workScheduler, "workScheduler");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        Intrinsics.checkNotNullParameter(featureUsage, "featureUsageStatistics");
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfigManager");
        return new SpywareRepoImpl(app, db.spywareDao(), workScheduler, sessionManager, featureUsage, remoteConfigManager);
      }
      case 2: {
        final AppModule module = this.module;
        // Index 2 reorders every slot: App comes from databaseProvider, and the database comes
        // from the last slot.
        final AccountApi userApi = (AccountApi) appProvider.get();
        final TokenStore tokenHandler = (TokenStore) antivirusProvider.get();
        final App app = (App) databaseProvider.get();
        final DeviceRepo deviceRepo = (DeviceRepo) workSchedulerProvider.get();
        final SettingsRepo userProfileRepo = (SettingsRepo) sessionManagerProvider.get();
        final AppDatabase db = (AppDatabase) featureUsageProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(userApi, "userApi");
        Intrinsics.checkNotNullParameter(tokenHandler, "tokenHandler");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(deviceRepo, "deviceRepo");
        Intrinsics.checkNotNullParameter(userProfileRepo, "userProfileRepo");
        Intrinsics.checkNotNullParameter(db, "db");
        return new AuthRepoImpl(userApi, tokenHandler, app, deviceRepo, userProfileRepo, db.authDao());
      }
      // Default branch for 3 and every other value. The work scheduler moves to the last slot, and
      // featureUsage comes from the fourth.
      default: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        final ChatMessageStore vpnRepo = (ChatMessageStore) antivirusProvider.get();
        final AppDatabase db = (AppDatabase) databaseProvider.get();
        final UsageStatsSource featureUsage = (UsageStatsSource) workSchedulerProvider.get();
        final LicenseRepo licenseStatusProvider = (LicenseRepo) sessionManagerProvider.get();
        final ScreenCallbacks workScheduler = (ScreenCallbacks) featureUsageProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(vpnRepo, "vpnRepo");
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(featureUsage, "featureUsageStatistics");
        Intrinsics.checkNotNullParameter(licenseStatusProvider, "licenseStatusProvider");
        Intrinsics.checkNotNullParameter(workScheduler, "workScheduler");
        // As in the other branches, only the DAO from db.vpnDao() is passed on, not the whole
        // database.
        return new VpnManagerImpl(app, vpnRepo, db.vpnDao(), featureUsage, licenseStatusProvider, workScheduler);
      }
    }
  }
}
