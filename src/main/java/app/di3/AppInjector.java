package app.di3;

/**
 * The application component's injector for the application itself.
 */
public interface AppInjector {

    void inject(App app);
}
