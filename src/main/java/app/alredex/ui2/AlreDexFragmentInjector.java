/*
 * Hilt component contract that AlreDexBaseFragment.inject calls to inject the metadata fragment.
 */
package app.alredex.ui2;

public interface AlreDexFragmentInjector {
    public void inject(AlreDexMetadataFragment alreDexMetadataFragment);
}
