package app.di;

import javax.inject.Provider;

public class DeviceLimitFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent.MainActivityInjector component;

  public DeviceLimitFragmentInjectorProvider(AppComponent.MainActivityInjector component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held MainActivityInjector.
    return component.new DeviceLimitFragmentInjectorFactory(null);
  }
}
