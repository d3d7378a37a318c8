/*
 * Base for a list row binding that exposes one title TextView and a bindable CompanyItemState
 * item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.company.CompanyItemState;

/**
 * ClientItemBinding Binding.
 */
public abstract class ClientItemBinding extends ViewDataBinding {

    public static final int UNSET = 0;

    // views
    @NonNull
    public final TextView titleView;

    // variables
    @Bindable
    public CompanyItemState item;

    public ClientItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    /**
     * Left to the subclass. The item may be null, as the annotation allows, so an implementation
     * has to cope with a missing item.
     */
    public abstract void setItem(@Nullable CompanyItemState item);

}
