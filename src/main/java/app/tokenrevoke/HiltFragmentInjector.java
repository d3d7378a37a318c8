/*
 * Injection entry point used to inject a TokenRevokeFragment's dependencies.
 */
package app.tokenrevoke;

public interface HiltFragmentInjector {
    public void injectTokenRevokeFragment(TokenRevokeFragment screen);
}
