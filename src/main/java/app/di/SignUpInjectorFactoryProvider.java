package app.di;

public class SignUpInjectorFactoryProvider implements zh.a_2<Object> {
    public final AppComponent.MainActivityInjector component;

    public SignUpInjectorFactoryProvider(AppComponent.MainActivityInjector component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory bound to the held component. Nothing is cached.
     */
    @Override
    public Object get() {
        return component.new SignUpInjectorFactory(null);
    }
}
