/*
 * Wraps a layout whose only exposed view is a CameraX PreviewView, stored in cameraView by the
 * constructor for subclasses such as QrScanBindingImpl.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class CameraPreviewBinding extends ViewDataBinding {
    @NonNull
    public final PreviewView cameraView;

    public CameraPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, PreviewView cameraView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
    }

}
