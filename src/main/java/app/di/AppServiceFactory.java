/*
 * Builds one of sixteen application services from a single upstream provider, chosen by index.
 * Most branches wrap App in a new service object. Two build Room databases, one pulls a DAO out of
 * a database, and three return the upstream value unchanged. The constructor only stores its
 * arguments. get() casts the upstream value to its branch's type, null-checks it and returns the
 * result.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import antivirus3.AntivirusControllerImpl;

import app.breach.dao.DatabaseMigrations;
import app.breach.dao.StatusDao;
import app.callbacks.ChatNotificationPublisher;
import app.common.ApsFlyerAttributionManagerImpl;
import app.common.LogoutHandlerImpl;
import app.common.PushWooshManagerImpl;
import app.common.SecurityWorkScheduler;
import app.dashboard.StatusNotifierImpl;
import app.net.AuthTokenStore;
import app.repository.AuthRepoImpl;
import app.storage.UsageStats;

import co.peldator.android.App;
import co.peldator.android.common.AppSessionManagerImpl;
import co.peldator.android.data.store.db.AppDatabase;
import co.peldator.android.data.store.db.InMemoryDb;

import java.util.Objects;

import javax.inject.Provider;

import modules.AppModule;

/**
 * Indexes 0 to 14 select explicit branches. Any other value, negatives included, yields
 * AppSessionManagerImpl.
 */
public final class AppServiceFactory implements Provider {
  public final AppModule module;

  /**
   * The expected type varies by index: App in most branches, any Context in 7 and 8, AuthRepoImpl
   * in 12 and 14, and AppDatabase in 13.
   */
  public final Provider appProvider;

  public final int index;

  public AppServiceFactory(AppModule module, Provider appProvider, int index) {
    this.index = index;
    // All four branches assign the same fields, so only get() depends on index.
    switch (index) {
      case 0: {
        this.module = module;
        this.appProvider = appProvider;
        return;
      }
      case 1: {
        this.module = module;
        this.appProvider = appProvider;
        return;
      }
      case 2: {
        this.module = module;
        this.appProvider = appProvider;
        return;
      }
      default: {
        this.module = module;
        this.appProvider = appProvider;
        return;
      }
    }
  }

  @Override
  public Object get() {
    switch (index) {
      case 0: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        return new AntivirusControllerImpl(app);
      }
      case 1: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        return new ApsFlyerAttributionManagerImpl(app);
      }
      case 2: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        // Returns the upstream App itself rather than a new object, so each call yields whatever
        // appProvider gives.
        return app;
      }
      case 3: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        return new UsageStats(app);
      }
      case 4: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        return new LogoutHandlerImpl(app);
      }
      case 5: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        return new StatusNotifierImpl(app);
      }
      case 6: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        return new PushWooshManagerImpl(app);
      }
      case 7: {
        final AppModule module = this.module;
        // Only a Context is needed, so the upstream value here may be any Context, not only App.
        final Context context = (Context) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(context, "context");
        return new ChatNotificationPublisher(context);
      }
      case 8: {
        final AppModule module = this.module;
        final Context context = (Context) appProvider.get();
        Objects.requireNonNull(module);
        // The message says "app" even though the value is a generic Context.
        Objects.requireNonNull(context, "app");
        return new AuthTokenStore(context);
      }
      case 9: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        return new SecurityWorkScheduler(app);
      }
      case 10: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        // The file name is fixed at "scanitems-db". Each call builds a new database instance over
        // that same file.
        final RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(app, AppDatabase.class, "scanitems-db");
        // Turns off Room's check that throws IllegalStateException for queries on the main thread,
        // so DAO calls may run on the UI thread.
        builder.allowMainThreadQueries();
        // Lets Room upgrade an existing file from an older schema version through this migration
        // instead of failing on a version change.
        builder.addMigrations(DatabaseMigrations.MIGRATION);
        return builder.build();
      }
      case 11: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        // The data lives only inside the returned instance, so every get() starts with an empty
        // database.
        final RoomDatabase.Builder<InMemoryDb> builder = Room.inMemoryDatabaseBuilder(app, InMemoryDb.class);
        builder.allowMainThreadQueries();
        return builder.build();
      }
      case 12: {
        final AppModule module = this.module;
        // Returns the AuthRepoImpl it received unchanged. Case 14 does the same.
        final AuthRepoImpl authRepoImpl = (AuthRepoImpl) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(authRepoImpl, "authRepoImpl");
        return authRepoImpl;
      }
      case 13: {
        final AppModule module = this.module;
        final AppDatabase db = (AppDatabase) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(db, "db");
        final StatusDao statusDao = db.statusDao();
        // Throws here rather than passing a null DAO on to whatever depends on it.
        Objects.requireNonNull(statusDao, "Cannot return null from a non-@Nullable @Provides method");
        return statusDao;
      }
      case 14: {
        final AppModule module = this.module;
        final AuthRepoImpl authRepoImpl = (AuthRepoImpl) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(authRepoImpl, "authRepoImpl");
        return authRepoImpl;
      }
      default: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        return new AppSessionManagerImpl(app);
      }
    }
  }
}
