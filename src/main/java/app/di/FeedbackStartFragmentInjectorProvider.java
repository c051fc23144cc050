package app.di;

import javax.inject.Provider;

public class FeedbackStartFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent.FeedbackActivityInjector component;

  public FeedbackStartFragmentInjectorProvider(AppComponent.FeedbackActivityInjector component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held FeedbackActivityInjector.
    return component.new FeedbackStartFragmentInjectorFactory(null);
  }
}
