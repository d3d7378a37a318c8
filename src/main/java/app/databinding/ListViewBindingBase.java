/*
 * Holds a single list view for a data binding subclass. The constructor passes the binding
 * arguments to ViewDataBinding and stores the view, and getCurrencyList returns that same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class ListViewBindingBase extends ViewDataBinding {

    public final ListView listView;

    public ListViewBindingBase(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ListView listView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.listView = listView;
    }

    /**
     * The listView view, under the name the fragments use.
     */
    public ListView getCurrencyList() {
        return listView;
    }
}
