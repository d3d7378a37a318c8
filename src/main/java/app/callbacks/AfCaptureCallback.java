/*
 * Waits for a capture result that confirms the requested autofocus mode, then completes the focus
 * controller's pending completer. onCaptureResult returns false until a result both reports the
 * mode passed at construction and passes CameraController.isResultCurrent against the stored
 * timestamp.
 */
package app.callbacks;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Objects;

import futures.CompleterAdapter;

public final class AfCaptureCallback implements CameraController.CaptureResultListener {
    public final long timestamp;
    public final FocusController session;

    public AfCaptureCallback(FocusController focusController, int afMode, long timestamp) {
        this.session = focusController;
        this.number = afMode;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        FocusController focusController = this.session;
        int iNumber = this.number;
        long sessionTimestamp = this.timestamp;
        Objects.requireNonNull(focusController);
        if (!(totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE).intValue() == iNumber && CameraController.isResultCurrent(totalCaptureResult, sessionTimestamp))) {
            return false;
        }
        CompleterAdapter.Completer<Void> completer = focusController.focusModeCompleter;
        if (completer != null) {
            completer.set(null);
            // Clearing the field after set means a later matching result finds no completer and
            // only returns true.
            focusController.focusModeCompleter = null;
        }
        return true;
    }
    public final int number;
}
