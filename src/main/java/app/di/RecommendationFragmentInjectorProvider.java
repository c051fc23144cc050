package app.di;

import javax.inject.Provider;

public class RecommendationFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent.MainActivityInjector component;

    public RecommendationFragmentInjectorProvider(AppComponent.MainActivityInjector component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory from the held component. Nothing is cached.
     */
    @Override
    public Object get() {
        return component.new RecommendationFragmentInjectorFactory(null);
    }
}
