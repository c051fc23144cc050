package app.di;

public class AmberInjectorFactoryProvider implements zh.a_2<Object> {
  public final AppComponent.FeedbackActivityInjector component;

  public AmberInjectorFactoryProvider(AppComponent.FeedbackActivityInjector component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held FeedbackActivityInjector.
    return component.new AmberInjectorFactory();
  }
}
