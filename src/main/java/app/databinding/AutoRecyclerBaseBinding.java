/*
 * Base for data-binding classes whose layout binds a single AutoRecyclerView; a subclass passes
 * the view it took from mapBindings, and the base keeps it in the final recyclerView field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.ui.recyclerview.AutoRecyclerView;

public abstract class AutoRecyclerBaseBinding extends ViewDataBinding {

    public final AutoRecyclerView recyclerView;

    public AutoRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoRecyclerView recyclerView        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
