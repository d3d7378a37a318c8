/*
 * Component interface used to inject a SelectCurrentCompanyFragment.
 */
package app.ui.dialog;

public interface DialogInjector {
    void injectSelectCurrentCompanyFragment(SelectCurrentCompanyFragment fragment);
}
