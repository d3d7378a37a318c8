/*
 * Base binding for a layout whose one referenced view is a fragment container, kept in
 * fragmentContainer so callers can place fragments in it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class NavHostBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public NavHostBinding(Object bindingComponent, View view, int localFieldCount, FragmentContainerView fragmentContainerView) {
        super(bindingComponent, view, localFieldCount);
        this.fragmentContainer = fragmentContainerView;
    }
}
