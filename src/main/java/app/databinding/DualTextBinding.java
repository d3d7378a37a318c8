/*
 * Base binding for a layout with two TextViews, titleText and subtitleText, and an ArchiveDelegate
 * view model. The constructor stores the two views, subclasses implement setViewModel, and
 * getViewModel returns whatever mViewModel holds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.expense.ArchiveDelegate;

public abstract class DualTextBinding extends ViewDataBinding {
    public static final int defaultFlag = 0x00000000;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    public ArchiveDelegate mViewModel;

    public DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable ArchiveDelegate viewModel);

    /**
     * Returns the viewModel last set on this binding, or null.
     */
    public ArchiveDelegate getViewModel() {
        return mViewModel;
    }
}
