/*
 * Base binding holding a primary and a secondary TextView plus a DocumentDetailViewModel item;
 * subclasses implement setItem, and getItem reads back mItemModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.documentdetail.DocumentDetailViewModel;

public abstract class TextPairBaseBinding extends ViewDataBinding {

    public final static int sNoId = 0;

    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * Public and mutable; getItem returns it unchanged, and it stays null until something assigns
     * it.
     */
    public DocumentDetailViewModel mItemModel;


    public abstract void setItem (DocumentDetailViewModel item);

    public TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView primaryText, TextView secondaryText    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Returns the item last set on this binding, or null.
     */
    public DocumentDetailViewModel getItem() {
        return mItemModel;
    }
}
