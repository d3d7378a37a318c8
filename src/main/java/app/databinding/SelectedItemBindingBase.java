/*
 * Base for a row binding that shows a title and a subtitle for a DocumentIconPresenter item.
 * setItem is left to a subclass, and getItem reads back the mItem field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.icons.DocumentIconPresenter;

/**
 * SelectedItemBinding Binding.
 */
public abstract class SelectedItemBindingBase extends ViewDataBinding {

    public static final int UNSET = 0;

    // views
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    // variables
    @Bindable
    public DocumentIconPresenter mItem;

    public SelectedItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * getItem returns mItem, so an implementation has to assign the item to mItem for getItem to
     * return it.
     */
    public abstract void setItem(@Nullable DocumentIconPresenter item);

    /**
     * Returns the item last set on this binding, or null.
     */
    public DocumentIconPresenter getItem() {
        return mItem;
    }
}
