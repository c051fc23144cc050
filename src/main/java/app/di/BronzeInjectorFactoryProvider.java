package app.di;

public class BronzeInjectorFactoryProvider implements zh.a_2<Object> {
  public final AppComponent.LoginSignupActivityInjector component;

  public BronzeInjectorFactoryProvider(AppComponent.LoginSignupActivityInjector component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held LoginSignupActivityInjector.
    return component.new BronzeInjectorFactory();
  }
}
