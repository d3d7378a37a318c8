package app.zennera;

/**
 * Injection entry point cast from the fragment component in ZenneraBaseFragment.inject().
 */
public interface ZenneraInjector {

    void inject(ZenneraMetadataFragment object);
}
