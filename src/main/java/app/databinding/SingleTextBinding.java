/*
 * Base binding for a layout with one TextView, nameText, and an ObservableFields view model. The
 * constructor stores the view, subclasses implement setViewModel, and getViewModel returns the
 * current mViewModel, which stays null until something sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.amount.ObservableFields;

public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int defaultFlag = 0x00000000;
    @NonNull
    public final TextView nameText;
    public ObservableFields mViewModel;

    public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setViewModel(@Nullable ObservableFields viewModel);

    /**
     * Returns the viewModel last set on this binding, or null.
     */
    public ObservableFields getViewModel() {
        return mViewModel;
    }
}
