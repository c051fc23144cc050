package app.di;

import javax.inject.Provider;

public class SettingsClearCacheFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent.MainActivityInjector component;

    public SettingsClearCacheFragmentInjectorProvider(AppComponent.MainActivityInjector component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory bound to the held component. Nothing is cached.
     */
    @Override
    public Object get() {
        return component.new SettingsClearCacheFragmentInjectorFactory(null);
    }
}
