/*
 * Declares the injection entry point that fills a UserCredentialsFragment's dependencies.
 */
package app.hilt.fragment;

public interface FragmentInjector {
    void injectUserCredentialsFragment(UserCredentialsFragment userCredentialsFragment);
}
