package app.di;

public class CrimsonInjectorFactoryProvider implements zh.a_2<Object> {
  public final AppComponent component;

  public CrimsonInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held AppComponent.
    return component.new CrimsonInjectorFactory();
  }
}
