/*
 * Declares the hook that injects dependencies into a CameraCaptureFragment.
 */
package app.camera2;

public interface CameraFragmentInjector {
    void injectInto(CameraCaptureFragment cameraCaptureFragment);
}
