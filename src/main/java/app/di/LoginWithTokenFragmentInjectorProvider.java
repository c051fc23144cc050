package app.di;

import javax.inject.Provider;

public class LoginWithTokenFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent.LoginSignupActivityInjector component;

  public LoginWithTokenFragmentInjectorProvider(AppComponent.LoginSignupActivityInjector component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Not cached: every call builds a new factory on the held LoginSignupActivityInjector.
    return component.new LoginWithTokenFragmentInjectorFactory(null);
  }
}
