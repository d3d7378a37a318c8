/*
 * Base for a single-text list row tied to a case item; it keeps the text view and a view model
 * slot, and subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.evrilin.CaseItemViewModel;

public abstract class AbstractSingleTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TextView textView;
    public CaseItemViewModel viewModel;

    public abstract void setViewModel(CaseItemViewModel viewModel);

    public AbstractSingleTextBinding(Object _dataBindingComponent, View root, int localFieldCount, TextView text) {
        super(_dataBindingComponent, root, localFieldCount);
        this.textView = text;
    }
}
