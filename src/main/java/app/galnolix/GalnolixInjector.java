package app.galnolix;

/**
 * Injects the Galnolix form; the fragment component implements it and the form's base calls it
 * once, on the first attach.
 */
public interface GalnolixInjector {
    void injectGalnolixMetadataFragment(GalnolixMetadataFragment fragment);
}
