/*
 * Hilt component contract BaseHiltFragment.inject uses to inject the connect login fragment.
 */
package app.login.connect;

public interface FragmentInjector {
    public void injectConnectLoginFragment(ConnectLoginFragment connectLoginFragment);
}
