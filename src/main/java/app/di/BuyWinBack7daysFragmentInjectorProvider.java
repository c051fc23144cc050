package app.di;

import javax.inject.Provider;

public class BuyWinBack7daysFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent.MainActivityInjector component;

    public BuyWinBack7daysFragmentInjectorProvider(AppComponent.MainActivityInjector component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory bound to the held component. Nothing is cached.
     */
    @Override
    public Object get() {
        return component.new BuyWinBack7daysFragmentInjectorFactory(null);
    }
}
