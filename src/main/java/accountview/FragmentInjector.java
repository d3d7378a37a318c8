/*
 * Injection method that BaseHiltFragment.inject calls on the generated component for an
 * AccountViewFragment.
 */
package accountview;

public interface FragmentInjector {
    void inject(AccountViewFragment fragment);
}
