/*
 * Base for a list row with a radio button and a label tied to a company item; the constructor
 * stores the two views, and the concrete binding supplies setViewModel for taking the item.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import companyselect.CompanyItem;

public abstract class AbstractRadioOptionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final AppCompatTextView labelText;
    public final AppCompatRadioButton radioButton;
    public CompanyItem viewModel;

    /**
     * Implemented by the concrete binding; the constructor leaves viewModel null.
     */
    public abstract void setViewModel(CompanyItem companyItem);

    public AbstractRadioOptionBinding(Object _dataBindingComponent, View root, int localFieldCount, AppCompatTextView labelText, AppCompatRadioButton radioButton) {
        super(_dataBindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.radioButton = radioButton;
    }
}
