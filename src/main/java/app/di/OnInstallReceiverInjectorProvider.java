package app.di;

import javax.inject.Provider;

public class OnInstallReceiverInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public OnInstallReceiverInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held AppComponent.
    return component.new OnInstallReceiverInjectorFactory(null);
  }
}
