package app.di;

import android.content.Context;

import antivirus3.AntivirusControllerImpl;

import app.breach.dao.DatabaseMigrations;
import app.breach.dao.StatusDao;
import app.callbacks.ChatNotificationPublisher;
import app.common.AttributionManagerImpl;
import app.common.LogoutHandlerImpl;
import app.common.PushManagerImpl;
import app.common.WorkSchedulerImpl;
import app.dashboard.StatusNotifierImpl;
import app.net.AuthTokenStore;
import app.repository.AuthRepoImpl;
import app.storage.UsageStats;

import co.peldator.android.App;
import co.peldator.android.common.AppSessionManagerImpl;
import co.peldator.android.data.store.db.AppDatabase;
import co.peldator.android.data.store.db.InMemoryDb;

import java.util.Objects;

/**
 * Builds one object per call, chosen by index. The constructor stores the same fields whatever the
 * index.
 */
public final class AppServiceFactory implements zh.a_2 {
  public final AppModule module;

  public final zh.a_2 appProvider;

  public final int index;

  public AppServiceFactory(AppModule module, zh.a_2 appProvider, int index) {
    this.index = index;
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
    // appProvider must supply the type that the case casts to. That is App for most indexes,
    // Context for 7 and 8, AuthRepoImpl for 12 and 14, and AppDatabase for 13. A mismatch throws
    // ClassCastException.
    switch (index) {
      case 0: {
        final AppModule module = this.module;
        // The provider is called before module is checked, so its work happens even when module is
        // null.
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(app, "app");
        return new AntivirusControllerImpl(app);
      }
      case 1: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(app, "app");
        return new AttributionManagerImpl(app);
      }
      case 2: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(app, "app");
        // Returns the provided App itself, not a new object.
        return app;
      }
      case 3: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(app, "app");
        return new UsageStats(app);
      }
      case 4: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(app, "app");
        return new LogoutHandlerImpl(app);
      }
      case 5: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(app, "app");
        return new StatusNotifierImpl(app);
      }
      case 6: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(app, "app");
        return new PushManagerImpl(app);
      }
      case 7: {
        final AppModule module = this.module;
        final Context context = (Context) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(context, "context");
        return new ChatNotificationPublisher(context);
      }
      case 8: {
        final AppModule module = this.module;
        final Context context = (Context) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(context, "app");
        return new AuthTokenStore(context);
      }
      case 9: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(app, "app");
        return new WorkSchedulerImpl(app);
      }
      case 10: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(app, "app");
        // The name selects the stored database. Changing it leaves existing data unread.
        final androidx.room.d_2.a_2 builder = androidx.room.c_2.a(app, AppDatabase.class, "scanitems-db");
        builder.c();
        // Only this database registers DatabaseMigrations.MIGRATION. The in-memory one in case 11
        // does not.
        builder.a(DatabaseMigrations.MIGRATION);
        return (AppDatabase) builder.b();
      }
      case 11: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(app, "app");
        // No name is given here, unlike case 10.
        final androidx.room.d_2.a_2 builder = new androidx.room.d_2.a_2<>(app, InMemoryDb.class, null);
        builder.c();
        return (InMemoryDb) builder.b();
      }
      case 12: {
        final AppModule module = this.module;
        // Cases 12 and 14 both return the provided AuthRepoImpl unchanged.
        final AuthRepoImpl authRepoImpl = (AuthRepoImpl) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(authRepoImpl, "authRepoImpl");
        return authRepoImpl;
      }
      case 13: {
        final AppModule module = this.module;
        final AppDatabase db = (AppDatabase) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(db, "db");
        final StatusDao statusDao = db.statusDao();
        // A null DAO fails here with this message instead of reaching callers.
        Objects.requireNonNull(statusDao, "Cannot return null from a non-@Nullable @Provides method");
        return statusDao;
      }
      case 14: {
        final AppModule module = this.module;
        final AuthRepoImpl authRepoImpl = (AuthRepoImpl) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(authRepoImpl, "authRepoImpl");
        return authRepoImpl;
      }
      // Index 15 and any index outside 0 to 14 end here.
      default: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        Objects.requireNonNull(module);
        v7.h.i(app, "app");
        return new AppSessionManagerImpl(app);
      }
    }
  }
}
