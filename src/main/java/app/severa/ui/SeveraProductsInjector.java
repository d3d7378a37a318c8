package app.severa.ui;

/** The fragment component is cast to this type to inject the Severa products sheet. */
public interface SeveraProductsInjector {
    void inject(SeveraProductsFragment fragment);
}
