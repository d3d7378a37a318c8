/*
 * Base binding for a layout that hosts a FragmentContainerView; getContentHolder returns the same
 * view under another name.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {

  public final FragmentContainerView fragmentContainer;

  public FragmentHostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    // The local field count goes unchanged to the base binding, which uses it to size its
    // observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

    /**
     * The fragmentContainer view, under the name the fragments use.
     */
    public FragmentContainerView getContentHolder() {
        return fragmentContainer;
    }
}
