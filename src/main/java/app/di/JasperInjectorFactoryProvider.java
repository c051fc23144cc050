package app.di;

public class JasperInjectorFactoryProvider implements zh.a_2<Object> {
  public final AppComponent.MainActivityInjector component;

  public JasperInjectorFactoryProvider(AppComponent.MainActivityInjector component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held MainActivityInjector.
    return component.new JasperInjectorFactory();
  }
}
