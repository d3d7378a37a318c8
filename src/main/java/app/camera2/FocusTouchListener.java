/*
 * Turns touches on the camera preview into tap-to-focus requests. ACTION_DOWN is consumed so the
 * gesture's ACTION_UP arrives, and on ACTION_UP the controller focuses at the touch point using
 * the preview's metering point factory.
 */
package app.camera2;

import android.view.MotionEvent;
import android.view.View;

import app.camera.CameraController;
import app.databinding.CameraCaptureBinding;

public final class FocusTouchListener implements View.OnTouchListener {
    public final CameraCaptureFragment fragment;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CameraCaptureFragment cameraCaptureFragment = this.fragment;
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                // Moves, cancels and any other actions are not consumed.
                return false;
            }
            CameraController cameraController = cameraCaptureFragment.pictureCameraController;
            cameraController.focusAt(((CameraCaptureBinding) cameraCaptureFragment.getBinding()).cameraView.getMeteringPointFactory(), motionEvent.getX(), motionEvent.getY());
            return true;
        }
        return true;
    }

    public FocusTouchListener(CameraCaptureFragment cameraCaptureFragment) {
        this.fragment = cameraCaptureFragment;
    }
}
