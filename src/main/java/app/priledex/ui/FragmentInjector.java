package app.priledex.ui;

/**
 * The generated fragment component is cast to this type to inject a PrileDexBottomSheet.
 */
public interface FragmentInjector {
    void inject(PrileDexBottomSheet prileDexBottomSheet);
}
