package app.di;

public class DashboardInjectorFactoryProvider implements zh.a_2<Object> {
    public final AppComponent.MainActivityInjector component;

    public DashboardInjectorFactoryProvider(AppComponent.MainActivityInjector component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory bound to the held component. Nothing is cached.
     */
    @Override
    public Object get() {
        return component.new DashboardInjectorFactory(null);
    }
}
