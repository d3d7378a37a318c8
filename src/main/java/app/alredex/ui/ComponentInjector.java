/*
 * Declares the injection entry point that fills an AlreDexMetadataNoFragment's dependencies.
 */
package app.alredex.ui;

public interface ComponentInjector {
    void injectAlreDexMetadataNoFragment(AlreDexMetadataNoFragment alreDexMetadataNoFragment);
}
