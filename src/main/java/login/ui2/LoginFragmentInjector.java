package login.ui2;

/**
 * Injection entry point used to inject a LoginFragment's dependencies.
 */
public interface LoginFragmentInjector {
    public void inject(LoginFragment telephoneFragment);
}
