package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.company.viewmodel.CompanyViewModel;

/**
 * Exposes the container and the label. mItemModel holds the CompanyViewModel and is null until
 * setItem runs.
 */
public abstract class FrameTextBaseBinding extends ViewDataBinding {

    public final static int sNoId = 0;

    public final FrameLayout container;
    public final AppCompatTextView label;

    public CompanyViewModel mItemModel;


    public abstract void setItem (CompanyViewModel item);

    public FrameTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, AppCompatTextView label    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

}
