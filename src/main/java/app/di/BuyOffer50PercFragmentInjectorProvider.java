package app.di;

import javax.inject.Provider;

public class BuyOffer50PercFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent.MainActivityInjector component;

  public BuyOffer50PercFragmentInjectorProvider(AppComponent.MainActivityInjector component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held MainActivityInjector.
    return component.new BuyOffer50PercFragmentInjectorFactory(null);
  }
}
