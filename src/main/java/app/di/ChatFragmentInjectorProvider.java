package app.di;

import javax.inject.Provider;

public class ChatFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent.MainActivityInjector component;

  public ChatFragmentInjectorProvider(AppComponent.MainActivityInjector component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held MainActivityInjector.
    return component.new ChatFragmentInjectorFactory(null);
  }
}
