package app.di;

import javax.inject.Provider;

public class FeedbackWebViewFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent.FeedbackActivityInjector component;

  public FeedbackWebViewFragmentInjectorProvider(AppComponent.FeedbackActivityInjector component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held FeedbackActivityInjector.
    return component.new FeedbackWebViewFragmentInjectorFactory(null);
  }
}
