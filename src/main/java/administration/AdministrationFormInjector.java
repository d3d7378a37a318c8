package administration;

/**
 * Injects the Norwegian and the general administration forms; the fragment component implements
 * it and each form's base calls it once, on the first attach.
 */
public interface AdministrationFormInjector {
    void injectAdministrationMetadataFragmentNo(ui.metadata.administration.AdministrationMetadataFragment fragment);

    void injectAdministrationMetadataFragmentOther(metadata.ui.AdministrationMetadataFragment fragment);
}
