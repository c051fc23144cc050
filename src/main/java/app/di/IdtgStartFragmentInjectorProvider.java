package app.di;

import javax.inject.Provider;

public class IdtgStartFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent.MainActivityInjector component;

    public IdtgStartFragmentInjectorProvider(AppComponent.MainActivityInjector component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory from the held component. Nothing is cached.
     */
    @Override
    public Object get() {
        return component.new IdtgStartFragmentInjectorFactory(null);
    }
}
