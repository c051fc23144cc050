package app.spyware;

import co.peldator.android.App;

import app.coroutines.DependencyFactory;
import javax.inject.Provider;
import app.repository.IgnoredThreatsRepo;

/**
 * Holds providers for the app and the ignored-threats repository. The constructor only stores them
 * and fetches nothing.
 */
public final class SpyDetailsFactory implements DependencyFactory{

    public final Provider<App> appProvider;
    public final Provider<IgnoredThreatsRepo> dataProvider;

    public SpyDetailsFactory(Provider<App> provider, Provider<IgnoredThreatsRepo> provider2){
        this.appProvider = provider;
        this.dataProvider = provider2;
    }
}
