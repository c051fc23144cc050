package app.di;

import javax.inject.Provider;

public class LoginStartFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent.LoginSignupActivityInjector component;

  public LoginStartFragmentInjectorProvider(AppComponent.LoginSignupActivityInjector component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held LoginSignupActivityInjector.
    return component.new LoginStartFragmentInjectorFactory(null);
  }
}
