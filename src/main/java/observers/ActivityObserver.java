package observers;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.common.UniqueEvent;
import camera.CameraState;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.qr.QrActivity;
import com.torrinex.blue.qr.QrScanViewModel;

/**
 * Observes the camera of the QR scan screen. Once the preview is bound, every analysed frame goes
 * to the screen's recognizer, and the first code it reads is returned to the caller under
 * QR_CODE_MESSAGE. A camera that fails to start closes the screen with a message.
 */
public final class ActivityObserver implements Observer<UniqueEvent<CameraState>> {
    /** 0 is the only kind: the camera state of a QrActivity. */
    public final int kind;
    public final QrActivity activity;

    public ActivityObserver(QrActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(UniqueEvent<CameraState> event) {
        CameraState state = event.getValue();
        if (state instanceof CameraState.CameraError) {
            activity.crashReporter.recordException(((CameraState.CameraError) state).getError());
            Toast.makeText(activity, R.string.message_failed_image_capture, Toast.LENGTH_LONG).show();
            activity.finish();
        } else if (state == CameraState.Idle.INSTANCE) {
            QrScanViewModel viewModel = activity.getViewModel();
            viewModel.getScanner().getResult().observe(activity, qrCode -> {
                // A later frame may read the same code again before the screen is gone.
                if (!activity.isFinishing()) {
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("QR_CODE_MESSAGE", qrCode));
                    activity.finish();
                }
            });
            activity.cameraController.setFrameListener(frame -> {
                viewModel.getScanner().process(frame);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
