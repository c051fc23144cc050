package app.di;

public class IvoryInjectorFactoryProvider implements zh.a_2<Object> {
  public final AppComponent.FeedbackActivityInjector component;

  public IvoryInjectorFactoryProvider(AppComponent.FeedbackActivityInjector component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held FeedbackActivityInjector.
    return component.new IvoryInjectorFactory();
  }
}
