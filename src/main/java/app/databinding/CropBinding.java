/*
 * Holds the cancel and confirm buttons and the CropImageView of the crop screen, along with its
 * CropViewModel variable; the constructor forwards the base arguments and keeps the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.camera.crop.CropViewModel;

public abstract class CropBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button confirmButton;
    public final com.edmodo.cropper.CropImageView cropImage;

    // bindable

    public CropViewModel viewModel;

    /**
     * After the three base arguments, views come in a fixed order, and the stored ones keep their
     * argument names.
     */
    public CropBinding(Object localFieldId, View root, int localFieldCount, Button cancelButton, Button confirmButton, android.widget.LinearLayout cropLayout, com.edmodo.cropper.CropImageView cropImage) {
        super(localFieldId, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.cropImage = cropImage;
    }

}
