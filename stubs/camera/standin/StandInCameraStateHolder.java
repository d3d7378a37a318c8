/*
 * Stand-in for the camera device (CameraX on a real phone). Where CameraX cannot run - the JVM
 * test host under Robolectric has no camera service - this gives the capture screens a camera that
 * "photographs" a picture file: the preview is ready at once, a capture returns the file's bytes
 * and the analyser frames are made from the same picture. The app's own CameraX controller
 * (app.camera.CameraXController) is what runs on a device.
 */
package camera.standin;

import java.io.File;

import app.camera.CameraController;
import camera.CameraStateHolder;

public final class StandInCameraStateHolder implements CameraStateHolder {

    private final File pictureFile;

    /** pictureFile is what every capture returns; it is read at capture time. */
    public StandInCameraStateHolder(File pictureFile) {
        this.pictureFile = pictureFile;
    }

    @Override
    public CameraController createController() {
        return new StandInCameraController(pictureFile);
    }
}
