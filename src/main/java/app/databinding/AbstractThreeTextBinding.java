/*
 * Base for a row with title, subtitle and value texts tied to a document icon binder; the
 * constructor stores the three text views, subclasses supply setViewModel, and getViewModel
 * returns whatever mViewModel holds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import documenticon.DocumentIconBinder;

public abstract class AbstractThreeTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public DocumentIconBinder mViewModel;

    /**
     * The constructor does not set mViewModel, so getViewModel returns null before any assignment.
     */
    public abstract void setViewModel(DocumentIconBinder value);

    public AbstractThreeTextBinding(Object _dataBindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView value) {
        super(_dataBindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = value;
    }

    /**
     * Returns the viewModel last set on this binding, or null.
     */
    public DocumentIconBinder getViewModel() {
        return mViewModel;
    }
}
