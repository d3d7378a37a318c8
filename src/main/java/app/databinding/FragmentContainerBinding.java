/*
 * Abstract binding base that keeps the layout's FragmentContainerView for subclasses and passes
 * everything else to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    /**
     * The host view for child fragments.
     */
    public final FragmentContainerView container;

    // All layout variants share the same initialisation.
    public FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView container, int variant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
