/*
 * One provider class backs three bindings. The int variant picks which object get() constructs,
 * and the three raw Provider fields are reused by position, holding different types in each case.
 * Because the providers are raw, the casts in get() are the only type check. Wiring the wrong
 * provider into a slot therefore fails with ClassCastException when get() runs, not at
 * construction.
 */
package app.di;

import javax.inject.Provider;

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

public final class ServiceProvider implements Provider {
  // Selects which of the three bindings get() builds; the providers below hold different types per binding.
  public final int variant;
  public final AppModule module;
  public final Provider appProvider;
  public final Provider databaseProvider;
  public final Provider sessionManagerProvider;

  public ServiceProvider(
      AppModule module, Provider appProvider, Provider databaseProvider, Provider sessionManagerProvider, int variant) {
    this.variant = variant;
    this.module = module;
    this.appProvider = appProvider;
    this.databaseProvider = databaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Object get() {
    switch (variant) {
      // Variant 0 reads the slots as App, AppDatabase and UpdateProgramState, and builds the
      // scenario journal from the database's scenario DAO.
      case 0:
        {
          App app = (App) appProvider.get();
          AppDatabase database = (AppDatabase) databaseProvider.get();
          UpdateProgramState sessionManager = (UpdateProgramState) sessionManagerProvider.get();
          return new ScenarioJournalImpl(database.scenarioDao(), app, sessionManager);
        }
      case 1:
        {
          // In variant 1 the field names do not match their contents: the slots hold DeviceApi,
          // TokenStore and App, in that order.
          DeviceApi deviceApi = (DeviceApi) appProvider.get();
          TokenStore tokenHandler = (TokenStore) databaseProvider.get();
          App app = (App) sessionManagerProvider.get();
          return new DeviceRepoImpl(deviceApi, tokenHandler, app);
        }
      // Any variant other than 0 or 1, including negative values or 2, reads the slots as
      // AccountApi, App and UpdateProgramState.
      default:
        {
          AccountApi userApi = (AccountApi) appProvider.get();
          App app = (App) databaseProvider.get();
          UpdateProgramState sessionManager = (UpdateProgramState) sessionManagerProvider.get();
          return new UserProfileRepoImpl(userApi, app, sessionManager);
        }
    }
  }
}
