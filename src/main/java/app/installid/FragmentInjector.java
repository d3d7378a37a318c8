/*
 * Called once by BaseHiltFragment to inject an InstallIdFragment.
 */
package app.installid;

public interface FragmentInjector {
    void inject(InstallIdFragment fragment);
}
