/*
 * Stand-in for the camera device (CameraX on a real phone), see StandInCameraStateHolder: a camera
 * whose picture is a file.
 */
package camera.standin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.camera.CameraController;
import app.camera.CameraPicture;
import app.camera.CaptureResult2;
import app.common.MutableUniqueEventLiveData;
import app.common.UniqueEvent;
import bytedata.ByteRecord;
import camera.CameraState;
import camera3.FlashMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StandInCameraController implements CameraController {

    private final File pictureFile;
    private final MutableUniqueEventLiveData<CameraState> cameraState = new MutableUniqueEventLiveData<>();
    private final MutableUniqueEventLiveData<CaptureResult2> pictureResult = new MutableUniqueEventLiveData<>();
    private FlashMode flashMode = FlashMode.FLASH_MODE_AUTO;

    public StandInCameraController(File pictureFile) {
        this.pictureFile = pictureFile;
    }

    /** The preview is bound at once. */
    @Override
    public LiveData<UniqueEvent<CameraState>> observePreview(LifecycleOwner lifecycleOwner, PreviewView previewView) {
        cameraState.setValue(new UniqueEvent<>(CameraState.Idle.INSTANCE));
        return cameraState;
    }

    /** Focus ends as soon as it starts. */
    @Override
    public void focusAt(MeteringPointFactory action, float x, float y) {
        cameraState.setValue(new UniqueEvent<>(new CameraState.TapToFocusStarted(x, y)));
        cameraState.setValue(new UniqueEvent<>(CameraState.Ready.INSTANCE));
    }

    @Override
    public boolean isFlashAvailable() {
        return true;
    }

    @Override
    public void setFlashMode(FlashMode flashMode) {
        this.flashMode = flashMode;
    }

    public FlashMode getFlashMode() {
        return flashMode;
    }

    /** Each call captures the picture file as it is now; a missing file is a capture error. */
    @Override
    public LiveData<UniqueEvent<CaptureResult2>> getPictureResult() {
        try {
            byte[] jpeg = Files.readAllBytes(pictureFile.toPath());
            pictureResult.setValue(new UniqueEvent<>(new CaptureResult2.PictureCaptured(new CameraPicture(jpeg, 0, 0))));
        } catch (IOException e) {
            pictureResult.setValue(new UniqueEvent<>(new CaptureResult2.PictureCaptureError(e)));
        }
        return pictureResult;
    }

    /**
     * Hands the listener one analyser frame made from the picture file, on a background thread as
     * CameraX does: an NV21 frame whose luminance plane is the picture's grey values. Nothing is
     * delivered when the file does not decode.
     */
    @Override
    public void setFrameListener(Function1<? super ByteRecord, Unit> listener) {
        Bitmap picture;
        try {
            // Read as bytes: the host JVM can't hand a file descriptor to the native decoder.
            byte[] bytes = Files.readAllBytes(pictureFile.toPath());
            picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            picture = null;
        }
        if (picture == null) {
            return;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int grey = (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
            nv21[i] = (byte) grey;
        }
        for (int i = pixels.length; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        // The same field order the CameraX analyser uses: width, height, rotation, bytes.
        ByteRecord frame = new ByteRecord(width, height, 0, nv21);
        new Thread(() -> listener.invoke(frame), "stand-in-camera-frames").start();
    }
}
