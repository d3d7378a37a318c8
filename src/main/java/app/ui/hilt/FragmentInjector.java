/*
 * Declares the call through which the generated component injects the company selection fragment.
 */
package app.ui.hilt;

public interface FragmentInjector {
    void injectFragment2(SingleSelectCompanyFragment fragment);
}
