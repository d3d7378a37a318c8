/*
 * Exposes the views of a camera capture screen as public final fields: a capture button, overlay
 * and controls containers, a CameraX PreviewView and an included FrameImageBindingBase. It also
 * carries a CameraCaptureViewModel slot, and the constructor only forwards the root and binding
 * component to ViewDataBinding before storing each argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.camera.capture.CameraCaptureViewModel;

public abstract class CameraCaptureBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton cameraButtonView;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final PreviewView cameraView;
    @NonNull
    public final FrameImageBindingBase markerContainer;
    @NonNull
    public final LinearLayout selectedCompanyLayout;
    public CameraCaptureViewModel mViewModel;

    /**
     * includedBinding is a nested binding rather than a view, so markerContainer gives access to
     * the included layout's own fields.
     */
    public CameraCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton captureButton, FrameLayout overlayFrame, LinearLayout controlsLayout, PreviewView previewView, FrameImageBindingBase includedBinding, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraButtonView = captureButton;
        this.overlayFrame = overlayFrame;
        this.controlsLayout = controlsLayout;
        this.cameraView = previewView;
        this.markerContainer = includedBinding;
        this.selectedCompanyLayout = rootLayout;
    }

}
