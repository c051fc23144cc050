package app.di;

public class VpnInjectorFactoryProvider implements zh.a_2<Object> {
    public final AppComponent.MainActivityInjector component;

    public VpnInjectorFactoryProvider(AppComponent.MainActivityInjector component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory from the held component. Nothing is cached.
     */
    @Override
    public Object get() {
        return component.new VpnInjectorFactory(null);
    }
}
