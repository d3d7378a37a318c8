/*
 * Base binding for the list_item_company layout: a FrameLayout container with a text label, tied
 * to a CompanyViewModel kept in item. The static inflate goes through DataBindingUtil, which
 * builds the concrete binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.company.viewmodel.CompanyViewModel;

import com.torrinex.blue.expense.R;

public abstract class FrameTextBaseBinding extends ViewDataBinding {

    public final static int sNoId = 0;

    public final FrameLayout container;
    public final AppCompatTextView label;

    /**
     * Public and not final; subclasses receive the value through the abstract setItem.
     */
    public CompanyViewModel item;


    public abstract void setItem (CompanyViewModel item);

    public FrameTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, AppCompatTextView label    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

    /**
     * Inflates the list_item_company layout and returns its binding.
     */
    public static FrameTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_company, root, attachToRoot);
    }
}
