/*
 * Component interface used to inject a RevokedConnectTokenFragment.
 */
package app.ui.fragment;

public interface FragmentInjector {
    void injectRevokedConnectTokenFragment(RevokedConnectTokenFragment fragment);
}
