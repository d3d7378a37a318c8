/*
 * Declares the call that injects dependencies into an AddCompaniesFragment.
 */
package addcompanies;

public interface BaseFragmentInjector {
    void injectBaseFragment(AddCompaniesFragment fragment);
}
