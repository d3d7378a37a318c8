/*
 * Declares the injection step BaseHiltFragment calls for CompanySelectionFragment.
 */
package app.ui;

public interface FragmentInjector {
    void injectCompanySelectionFragment(CompanySelectionFragment companySelectionFragment);
}
