package app.alredex;

/**
 * Injection entry point cast from the fragment component in AlreDexFragment.inject().
 */
public interface AlreDexInjector {

    void inject(AlreDexMetadataFragment object);
}
