package app.di;

import javax.inject.Provider;

public class SpywareListFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent.MainActivityInjector component;

    public SpywareListFragmentInjectorProvider(AppComponent.MainActivityInjector component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory bound to the held component. Nothing is cached.
     */
    @Override
    public Object get() {
        return component.new SpywareListFragmentInjectorFactory(null);
    }
}
