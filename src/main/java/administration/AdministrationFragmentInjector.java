package administration;

/**
 * Implemented by the generated component; HiltUiFragment casts to it to inject the administration
 * metadata fragment once.
 */
public interface AdministrationFragmentInjector {
    void injectAdministrationMetadataFragment(AdministrationMetadataFragment fragment);
}
