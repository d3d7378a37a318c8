/*
 * Lets the generated component inject an IntegrationsFragment's dependencies once attached.
 */
package app.integrations;

public interface HiltFragmentInjector {
    void injectFragment(IntegrationsFragment fragment);
}
