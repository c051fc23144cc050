package app.di;

import app.callbacks.MessageSink;
import co.peldator.android.App;
import co.peldator.android.data.store.db.AppDatabase;
import app.common.UpdateProgramState;
import modules.AppModule;
import app.net.AccountApi;
import app.net.DeviceApi;
import app.net.TokenStore;
import app.repository.DeviceRepoImpl;
import app.repository.UserProfileRepoImpl;
import feedback.survey.ScenarioJournalImpl;

/**
 * Each get() builds a new object and reads all three providers again.
 */
public final class ServiceProvider implements zh.a_2 {
  // Selects which of the three bindings get() builds; the providers below hold different types per binding.
  public final int variant;
  public final AppModule module;
  public final zh.a_2 appProvider;
  public final zh.a_2 databaseProvider;
  public final zh.a_2 sessionManagerProvider;

  public ServiceProvider(
      AppModule module, zh.a_2 appProvider, zh.a_2 databaseProvider, zh.a_2 sessionManagerProvider, int variant) {
    this.variant = variant;
    this.module = module;
    this.appProvider = appProvider;
    this.databaseProvider = databaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Object get() {
    // Any variant other than 0 or 1, negatives included, builds a UserProfileRepoImpl.
    switch (variant) {
      case 0:
        {
          // The casts fail with ClassCastException if a provider yields another type.
          App app = (App) appProvider.get();
          AppDatabase database = (AppDatabase) databaseProvider.get();
          UpdateProgramState sessionManager = (UpdateProgramState) sessionManagerProvider.get();
          return new ScenarioJournalImpl(database.scenarioDao(), app, sessionManager);
        }
      case 1:
        {
          // Here appProvider supplies the DeviceApi, databaseProvider the TokenStore and
          // sessionManagerProvider the App.
          DeviceApi deviceApi = (DeviceApi) appProvider.get();
          TokenStore tokenHandler = (TokenStore) databaseProvider.get();
          App app = (App) sessionManagerProvider.get();
          return new DeviceRepoImpl(deviceApi, tokenHandler, app);
        }
      default:
        {
          // Here appProvider supplies the AccountApi and databaseProvider the App.
          AccountApi userApi = (AccountApi) appProvider.get();
          App app = (App) databaseProvider.get();
          UpdateProgramState sessionManager = (UpdateProgramState) sessionManagerProvider.get();
          return new UserProfileRepoImpl(userApi, app, sessionManager);
        }
    }
  }
}
