package app.di;

import javax.inject.Provider;

public class AntivirusScanProcessFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent.MainActivityInjector component;

  public AntivirusScanProcessFragmentInjectorProvider(AppComponent.MainActivityInjector component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held MainActivityInjector.
    return component.new AntivirusScanProcessFragmentInjectorFactory(null);
  }
}
