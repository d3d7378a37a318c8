/*
 * Declares the call that injects dependencies into a DravotixMetadataFragment.
 */
package dravotix;

public interface DocumentFragmentInjector {
    void injectDocumentFragment(DravotixMetadataFragment fragment);
}
