package app.di;

import javax.inject.Provider;

public class SpyDetailsFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent.MainActivityInjector component;

    public SpyDetailsFragmentInjectorProvider(AppComponent.MainActivityInjector component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory bound to the held component. Nothing is cached.
     */
    @Override
    public Object get() {
        return component.new SpyDetailsFragmentInjectorFactory(null);
    }
}
