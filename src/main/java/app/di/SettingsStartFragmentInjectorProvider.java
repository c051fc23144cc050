package app.di;

import javax.inject.Provider;

public class SettingsStartFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent.MainActivityInjector component;

    public SettingsStartFragmentInjectorProvider(AppComponent.MainActivityInjector component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory bound to the held component. Nothing is cached.
     */
    @Override
    public Object get() {
        return component.new SettingsStartFragmentInjectorFactory(null);
    }
}
