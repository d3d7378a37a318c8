/*
 * Declares the call that injects dependencies into an AlreDexMetadataFragment.
 */
package alredex;

public interface AlreDexFragmentInjector {
    void injectAlreDexFragment(AlreDexMetadataFragment fragment);
}
