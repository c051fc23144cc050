package modules

/**
 * The app module that AppComponent and its factories are handed: its bindings are written out in
 * the factory classes (app/di/AppServiceFactory, ApiFactory, ...), so it holds no state.
 */
class AppModule
