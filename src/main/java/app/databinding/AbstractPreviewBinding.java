/*
 * Holds the close and crop buttons and the zoomable photo view of an image preview screen, which a
 * data binding subclass passes in once, plus a slot for the preview view model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.camera.preview.PreviewViewModel;

import uk.co.senab.photoview.PhotoView;

public abstract class AbstractPreviewBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final ImageButton cropButton;
    public final PhotoView previewImage;
    public PreviewViewModel mViewModel;

    public AbstractPreviewBinding(Object _dataBindingComponent, View root, int localFieldCount, FrameLayout previewFrame, ImageButton closeButton, ImageButton captureButton, PhotoView previewImage) {
        super(_dataBindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        // cropButton is filled from the captureButton argument.
        this.cropButton = captureButton;
        this.previewImage = previewImage;
    }
}
