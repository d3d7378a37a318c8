/*
 * Injection entry point that InjectableFragment.inject() calls after casting its generated
 * component.
 */
package app.base.fragment;

public interface FragmentComponent {
    void inject(PreviewFragment fragment);
}
