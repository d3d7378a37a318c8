package app.metadata.melvidor;

/**
 * Injects the MelviDor forms; the fragment component implements it and each form's base calls it
 * once, on the first attach.
 */
public interface MelviDorInjector {
    void injectMetadataMelviDorFragment(metadata.melvidor.ui.MetadataMelviDorFragment fragment);

    void injectMelviDorMetadataFragmentFi(app.metadata.MelviDorMetadataFragment fragment);

    void injectMelviDorMetadataFragmentNo(app.metadata2.MelviDorMetadataFragment fragment);

    void injectMelviDorMetadataFragmentSe(app.melvidor.MelviDorMetadataFragment fragment);
}
