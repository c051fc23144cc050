package app.spyware;

import android.app.Application;

import javax.inject.Provider;
import app.repository.IgnoredThreatsRepo;

/**
 * Holds providers for the app and the ignored-threats repository. The constructor only stores them
 * and fetches nothing; create builds the details view model for one package.
 */
public final class SpyDetailsFactory implements BreachViewModel.Factory {

    public final Provider<? extends Application> appProvider;
    public final Provider<? extends IgnoredThreatsRepo> dataProvider;

    public SpyDetailsFactory(Provider<? extends Application> provider, Provider<? extends IgnoredThreatsRepo> provider2){
        this.appProvider = provider;
        this.dataProvider = provider2;
    }

    @Override
    public BreachViewModel create(String packageName) {
        return new BreachViewModel(appProvider.get(), dataProvider.get(), packageName);
    }
}
