package app.di;

public class SubscriptionInjectorFactoryProvider implements zh.a_2<Object> {
    public final AppComponent.MainActivityInjector component;

    public SubscriptionInjectorFactoryProvider(AppComponent.MainActivityInjector component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory bound to the held component. Nothing is cached.
     */
    @Override
    public Object get() {
        return component.new SubscriptionInjectorFactory(null);
    }
}
