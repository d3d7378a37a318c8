/*
 * Injection entry point the fragment component is cast to so it can fill a SeveraMetadataFragment.
 */
package app.severa;

public interface FragmentInjector {
   void inject(SeveraMetadataFragment fragment);
}
