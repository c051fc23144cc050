package app.di;

public class ChatInjectorFactoryProvider implements zh.a_2<Object> {
    public final AppComponent.MainActivityInjector component;

    public ChatInjectorFactoryProvider(AppComponent.MainActivityInjector component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory from the held component. Nothing is cached.
     */
    @Override
    public Object get() {
        return component.new ChatInjectorFactory(null);
    }
}
