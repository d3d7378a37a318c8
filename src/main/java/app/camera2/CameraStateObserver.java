/*
 * Reacts to LiveData updates for the camera capture screen; observerType picks one of four
 * handlers, all acting on the same fragment. Type 0 handles camera state events: errors, the Idle
 * state that wires tap-to-focus, flash and QR scanning, and the focus marker animations for Ready
 * and tap-to-focus. Idle registers a type-1 observer for QR results, and a Capture action seen by
 * type 2 registers a type-3 observer for the picture result. Types 1 and 3 therefore only start
 * after those events. Values arrive wrapped in UniqueEvent, except QR codes, which arrive as plain
 * strings.
 */
package app.camera2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.analytics.EventSink;
import app.analytics.UiEvent;
import app.base.fragment.UiHelpersKt;
import app.barcode.FrameRecognizer;
import app.camera.CameraController;
import app.camera.CameraPicture;
import app.camera.CaptureResult2;
import app.common.UniqueEvent;
import app.databinding.CameraCaptureBinding;
import camera.CameraState.CameraError;
import camera.CameraState.TapToFocusStarted;
import ui.base.BaseBindingActivity;
import camera.preview.FrameSource;

import com.google.android.material.snackbar.Snackbar;
import com.torrinex.blue.camera.capture.CameraCaptureViewModel;
import com.torrinex.blue.expense.R;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class CameraStateObserver implements Observer {
    /**
     * 0, 1 and 2 each pick their own case; any other value, such as the 3 this class passes, runs
     * the capture-result branch.
     */
    public final int observerType;
    public final CameraCaptureFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        switch (this.observerType) {
            case 0: {
                CameraCaptureFragment cameraCaptureFragment = this.fragment;
                UniqueEvent event = (UniqueEvent) o;
                camera.CameraState state = (camera.CameraState) event.getValue();
                if (state instanceof CameraError) {
                    Throwable error = ((CameraError) state).getError();
                    // The app name fills both format arguments of the camera failure message.
                    Object[] formatArgs = {cameraCaptureFragment.getString(R.string.app_name), cameraCaptureFragment.getString(R.string.app_name)};
                    String message = cameraCaptureFragment.getResources().getString(R.string.message_camera_display_failed, formatArgs);
                    BaseBindingActivity baseActivity = cameraCaptureFragment.baseActivity;
                    // The message is shown only when the fragment holds an activity reference, but
                    // the error is recorded either way.
                    if (baseActivity != null) {
                        baseActivity.showTitledMessage(R.string.torrinex_blue_upload_photo_fail_title, message);
                    }
                    cameraCaptureFragment.crashReporter.recordException(error);
                } else if (Objects.equals(state, camera.CameraState.Idle.INSTANCE)) {
                    ((CameraCaptureBinding) cameraCaptureFragment.getBinding()).cameraView.setOnTouchListener(new FocusTouchListener(cameraCaptureFragment));
                    CameraController cameraController = cameraCaptureFragment.pictureCameraController;
                    // Without flash support, the flash icon is hidden with GONE (8) instead of
                    // applying the view model's flash mode.
                    if (cameraController.isFlashAvailable()) {
                        CameraController flashController = cameraCaptureFragment.pictureCameraController;
                        flashController.setFlashMode(cameraCaptureFragment.getViewModel().getFlashMode());
                    } else {
                        ImageView flashButton = cameraCaptureFragment.getFlashIcon();
                        if (flashButton != null) {
                            flashButton.setVisibility(8);
                        }
                    }
                    if (cameraCaptureFragment.getViewModel().qrCodeHelper.isQrScanningEnabled()) {
                        // Each Idle event with QR scanning on adds a new type-1 observer on the
                        // analyzer result and installs a FrameAnalyzerHandler as the controller's
                        // frame listener.
                        FrameRecognizer qrCodeAnalyzer = cameraCaptureFragment.qrCodeAnalyzer;
                        qrCodeAnalyzer.getResult().observe(cameraCaptureFragment.getViewLifecycleOwner(), new CameraStateObserver(cameraCaptureFragment, 1));
                        FrameSource frameSource = cameraCaptureFragment.pictureCameraController;
                        frameSource.setFrameListener(new FrameAnalyzerHandler(cameraCaptureFragment));
                    }
                } else if (Objects.equals(state, camera.CameraState.Ready.INSTANCE)) {
                    View markerContainer = ((CameraCaptureBinding) cameraCaptureFragment.getBinding()).markerContainer.focusMarkerContainer;
                    View markerFill = ((CameraCaptureBinding) cameraCaptureFragment.getBinding()).markerContainer.focusMarkerFill;
                    // On Ready, both marker views fade to transparent over 500 ms while returning
                    // to normal scale.
                    markerContainer.animate().scaleX(1.0f).scaleY(1.0f).alpha(0.0f).setDuration(500L).setStartDelay(0L).start();
                    markerFill.animate().scaleX(1.0f).scaleY(1.0f).alpha(0.0f).setDuration(500L).setStartDelay(0L).start();
                } else {
                    if (!(state instanceof TapToFocusStarted)) {
                        // Any CameraState subtype not matched above ends here as
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    TapToFocusStarted focusStarted = (TapToFocusStarted) state;
                    float x = focusStarted.getX();
                    float y = focusStarted.getY();
                    FrameLayout layout = ((CameraCaptureBinding) cameraCaptureFragment.getBinding()).markerContainer.focusMarkerContainer;
                    ImageView fill = ((CameraCaptureBinding) cameraCaptureFragment.getBinding()).markerContainer.focusMarkerFill;
                    // Example: a 120 x 120 marker and a touch at (400, 600) put its top-left
                    // corner at (340, 540).
                    float width = layout.getWidth();
                    float height = layout.getHeight();
                    float divisor = 2;
                    // Center the focus marker on the touched point
                    layout.setX(x - width / divisor);
                    layout.setY(y - height / divisor);
                    // Running animations are cleared so a quick second tap restarts from the fixed
                    // start values below: ring at scale 1.36, fill at scale 0, both opaque, each
                    // animating to scale 1 over 300 ms.
                    layout.clearAnimation();
                    fill.clearAnimation();
                    layout.setScaleX(1.36f);
                    layout.setScaleY(1.36f);
                    layout.setAlpha(1.0f);
                    fill.setScaleX(0.0f);
                    fill.setScaleY(0.0f);
                    fill.setAlpha(1.0f);
                    layout.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(300L).setStartDelay(0L).start();
                    fill.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(300L).setStartDelay(0L).start();
                }
                return;
            }
            case 1: {
                CameraCaptureFragment cameraCaptureFragment = this.fragment;
                String qrCode = (String) o;
                CameraCaptureViewModel viewModel = cameraCaptureFragment.getViewModel();
                // The code is stored as the current photo path and announced only when the helper
                // does not judge it a duplicate of the path already held. Snackbar duration 0 is
                // LENGTH_SHORT.
                if (!viewModel.qrCodeHelper.isDuplicate(viewModel.getCurrentPhotoPath(), qrCode)) {
                    cameraCaptureFragment.getViewModel().setCurrentPhotoPath(qrCode);
                    View root = ((CameraCaptureBinding) cameraCaptureFragment.getBinding()).getRoot();
                    if (root != null) {
                        Snackbar.make(root, root.getResources().getText(R.string.torrinex_blue_toast_read_from_qr), 0).show();
                    }
                }
                return;
            }
            case 2: {
                CameraCaptureFragment cameraCaptureFragment = this.fragment;
                UniqueEvent event = (UniqueEvent) o;
                // This CameraState is the type in this package, separate from the
                // camera.CameraState used in case 0.
                CameraState action = (CameraState) event.getValue();
                if (Objects.equals(action, CameraState.Capture.INSTANCE)) {
                    ((CameraCaptureBinding) cameraCaptureFragment.getBinding()).markerContainer.focusMarkerContainer.setVisibility(4);
                    CameraController cameraController = cameraCaptureFragment.pictureCameraController;
                    cameraController.getPictureResult().observe(cameraCaptureFragment.getViewLifecycleOwner(), new CameraStateObserver(cameraCaptureFragment, 3));
                } else {
                    if (!Objects.equals(action, CameraState.Pending.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Pending hides the selected-company bar and tells the callback that the
                    // camera was dismissed.
                    LinearLayout layout = ((CameraCaptureBinding) cameraCaptureFragment.getBinding()).selectedCompanyLayout;
                    UiHelpersKt.setVisible(layout, false);
                    CameraFragmentCallBack cameraFragmentCallBack = cameraCaptureFragment.cameraFragmentCallBack;
                    cameraFragmentCallBack.onCameraDismissed();
                }
                return;
            }
            default: {
                CameraCaptureFragment cameraCaptureFragment = this.fragment;
                UniqueEvent event = (UniqueEvent) o;
                CaptureResult2 result = (CaptureResult2) event.getValue();
                if (result instanceof CaptureResult2.PictureCaptureError) {
                    Throwable error = ((CaptureResult2.PictureCaptureError) result).getError();
                    View root = ((CameraCaptureBinding) cameraCaptureFragment.getBinding()).getRoot();
                    String message = cameraCaptureFragment.getString(R.string.message_failed_image_capture);
                    // The snackbar is skipped if the root or message is null. The marker is still
                    // shown again, capture re-enabled and the error recorded, so the user can
                    // retry.
                    if (root != null && message != null) {
                        Snackbar.make(root, message, 0).show();
                    }
                    ((CameraCaptureBinding) cameraCaptureFragment.getBinding()).markerContainer.focusMarkerContainer.setVisibility(0);
                    cameraCaptureFragment.getViewModel().getCaptureEnabled().set(true);
                    cameraCaptureFragment.crashReporter.recordException(error);
                } else {
                    if (!(result instanceof CaptureResult2.PictureCaptured)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    CameraPicture picture = ((CaptureResult2.PictureCaptured) result).getCameraPicture();
                    // The capture click is logged only after a picture succeeds, and only when an
                    // event sink is set. The picture data then goes to the fragment.
                    EventSink eventSink = cameraCaptureFragment.getEventSink();
                    if (eventSink != null) {
                        eventSink.handleEvent(new UiEvent.GenericEvent("click_photo_capture_button"));
                    }
                    cameraCaptureFragment.handleCapturedPhoto(picture.getData());
                }
                return;
            }
        }
    }

    public CameraStateObserver(CameraCaptureFragment cameraCaptureFragment, int observerType) {
        this.observerType = observerType;
        this.fragment = cameraCaptureFragment;
    }
}
