package app.di;

import javax.inject.Provider;

public class IdtgScanResultFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent.MainActivityInjector component;

    public IdtgScanResultFragmentInjectorProvider(AppComponent.MainActivityInjector component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory bound to the held component. Nothing is cached.
     */
    @Override
    public Object get() {
        return component.new IdtgScanResultFragmentInjectorFactory(null);
    }
}
