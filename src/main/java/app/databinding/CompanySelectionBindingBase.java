/*
 * Holds the title text view of a company selection item for a data binding subclass. The subclass
 * supplies setItem, and the constructor does not assign the item field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.company3.CompanySelection;

public abstract class CompanySelectionBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final AppCompatTextView titleView;
    public CompanySelection item;

    public CompanySelectionBindingBase(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatTextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
    }

    public abstract void setItem(CompanySelection item);
}
