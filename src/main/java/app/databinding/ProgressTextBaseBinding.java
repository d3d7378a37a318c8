/*
 * Base binding holding a label TextView and a ScanStateHolder item; the constructor also receives
 * a ProgressBar but keeps no field for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.slide.ScanStateHolder;

public abstract class ProgressTextBaseBinding extends ViewDataBinding {

    public final TextView label;
    public ScanStateHolder item;


    public abstract void setItem (ScanStateHolder item);

    public ProgressTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progress, TextView label    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

}
