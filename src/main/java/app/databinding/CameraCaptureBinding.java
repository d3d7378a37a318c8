package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.camera.capture.CameraCaptureViewModel;

/**
 * Holds the capture screen's views. includedBinding is the binding of an included layout, not a
 * view. viewModel is not set by the constructor and stays null until assigned.
 */
public abstract class CameraCaptureBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton captureButton;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final FrameImageBindingBase includedBinding;
    @NonNull
    public final LinearLayout rootLayout;
    public CameraCaptureViewModel viewModel;

    public CameraCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton captureButton, FrameLayout overlayFrame, LinearLayout controlsLayout, PreviewView previewView, FrameImageBindingBase includedBinding, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureButton = captureButton;
        this.overlayFrame = overlayFrame;
        this.controlsLayout = controlsLayout;
        this.previewView = previewView;
        this.includedBinding = includedBinding;
        this.rootLayout = rootLayout;
    }

}
