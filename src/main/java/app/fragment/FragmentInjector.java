/*
 * Entry point the fragment component is cast to in HiltBaseFragment.inject().
 */
package app.fragment;

public interface FragmentInjector {

    void inject(TutorialPageFragment object);
}
