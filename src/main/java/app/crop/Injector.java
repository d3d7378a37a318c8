/*
 * Injection call that the generated component is cast to so it can inject a CropFragment.
 */
package app.crop;

public interface Injector {
    void inject11(CropFragment mainActivity);
}
