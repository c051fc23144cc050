/*
 * Supplies one of three objects through a single Provider, chosen by the kind fixed at
 * construction. Kind 0 builds LoginSignUpViewModel, kind 1 ForgotPasswordViewModel, and any other
 * kind an IDTGRepoImpl. Each get() call pulls fresh values from the held providers and builds a
 * new instance. The first constructor takes kind as an argument, while the second always sets kind
 * 2 and so always leads to the repository branch.
 */
package app.auth;

import co.peldator.android.App;
import co.peldator.android.data.store.db.AppDatabase;
import co.peldator.android.data.store.db.InMemoryDb;

import javax.inject.Provider;

import app.auth.forgotpass.ForgotPasswordViewModel;
import app.common.AttributionManager;
import modules.AppModule;
import app.net.BreachScanApi;
import app.repository.AntivirusDao;
import app.repository.AuthRepo;
import co.peldator.android.data.repository.IDTGRepoImpl;
import app.repository.SettingsRepo;

public final class ServiceProvider implements Provider {
    /**
     * Selects the branch in get(): 0 and 1 give the two view models, and every other value falls
     * through to the repository.
     */
    public final int kind;
    /**
     * In kinds 0 and 1 this is cast to a Provider whose get() supplies the AntivirusDao; the
     * default branch never reads it.
     */
    public final Object module;
    public final Provider apiProvider;
    public final Provider appProvider;
    public final Provider databaseProvider;
    public final Provider inMemoryDbProvider;

    @Override
    public Object get() {
        // Nothing is cached, so two calls return two separate objects built from whatever the
        // providers hand out at that moment.
        switch (kind) {
            case 0:
                // The providers are consumed by what they return, not by their field names:
                // apiProvider yields the App, appProvider the AuthRepo, databaseProvider the
                // SettingsRepo and inMemoryDbProvider the AttributionManager.
                return new LoginSignUpViewModel((App) this.apiProvider.get(), (AuthRepo) this.appProvider.get(), (SettingsRepo) this.databaseProvider.get(), (AttributionManager) this.inMemoryDbProvider.get(), (AntivirusDao) ((Provider) this.module).get());
            case 1:
                return new ForgotPasswordViewModel((App) this.apiProvider.get(), (AuthRepo) this.appProvider.get(), (SettingsRepo) this.databaseProvider.get(), (AttributionManager) this.inMemoryDbProvider.get(), (AntivirusDao) ((Provider) this.module).get());
            default:
                {
                    BreachScanApi api = (BreachScanApi) this.apiProvider.get();
                    App app = (App) this.appProvider.get();
                    AppDatabase database = (AppDatabase) this.databaseProvider.get();
                    InMemoryDb inMemoryDb = (InMemoryDb) this.inMemoryDbProvider.get();
                    // Only the task DAO and cache DAO are handed to the repository, not the
                    // databases that own them.
                    return new IDTGRepoImpl(api, app, database.getTaskDao(), inMemoryDb.getCacheDao());
                }
        }
    }

    public ServiceProvider(Provider apiProvider, Provider appProvider, Provider databaseProvider, Provider inMemoryDbProvider, Provider moduleProvider, int kind) {
        this.kind = kind;
        // Both branches store the same five arguments, so kind changes only what get() builds, not
        // what is held.
        if (kind != 1) {
            this.apiProvider = apiProvider;
            this.appProvider = appProvider;
            this.databaseProvider = databaseProvider;
            this.inMemoryDbProvider = inMemoryDbProvider;
            this.module = moduleProvider;
            return;
        }
        this.apiProvider = apiProvider;
        this.appProvider = appProvider;
        this.databaseProvider = databaseProvider;
        this.inMemoryDbProvider = inMemoryDbProvider;
        this.module = moduleProvider;
    }

    /**
     * With kind 2, get() takes the default branch, and the AppModule stored in module is not read
     * there.
     */
    public ServiceProvider(AppModule dataModule, Provider apiProvider, Provider appProvider, Provider databaseProvider, Provider inMemoryDbProvider) {
        this.kind = 2;
        this.module = dataModule;
        this.apiProvider = apiProvider;
        this.appProvider = appProvider;
        this.databaseProvider = databaseProvider;
        this.inMemoryDbProvider = inMemoryDbProvider;
    }
}
