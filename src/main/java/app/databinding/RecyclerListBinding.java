/*
 * Base binding for a layout with a LinearLayout container and a RecyclerView. Both are kept as
 * final fields, so callers can set up the list without looking up views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final RecyclerView recyclerView;

    public RecyclerListBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.container = linearLayout;
        this.recyclerView = recyclerView;
    }
}
