package app.di;

public class DuneInjectorFactoryProvider implements zh.a_2<Object> {
  public final AppComponent.MainActivityInjector component;

  public DuneInjectorFactoryProvider(AppComponent.MainActivityInjector component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held MainActivityInjector.
    return component.new DuneInjectorFactory();
  }
}
