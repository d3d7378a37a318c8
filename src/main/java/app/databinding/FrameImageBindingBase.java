/*
 * Base binding for a frame with one image view and no bound variables. A subclass passes both
 * views in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * FrameImageBinding Binding.
 */
public abstract class FrameImageBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout focusMarkerContainer;

    @NonNull
    public final ImageView focusMarkerFill;

    /**
     * The parameter names differ from the field names: container is stored as focusMarkerContainer
     * and imageView as focusMarkerFill.
     */
    public FrameImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.focusMarkerContainer = container;
        this.focusMarkerFill = imageView;
    }

}
