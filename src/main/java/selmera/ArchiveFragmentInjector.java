/*
 * Declares the call that injects dependencies into a SelmeRaFragment.
 */
package selmera;

public interface ArchiveFragmentInjector {
    void injectArchiveFragment(SelmeRaFragment fragment);
}
