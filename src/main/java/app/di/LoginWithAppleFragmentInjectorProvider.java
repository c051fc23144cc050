package app.di;

import javax.inject.Provider;

public class LoginWithAppleFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent.LoginSignupActivityInjector component;

  public LoginWithAppleFragmentInjectorProvider(AppComponent.LoginSignupActivityInjector component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held LoginSignupActivityInjector.
    return component.new LoginWithAppleFragmentInjectorFactory(null);
  }
}
