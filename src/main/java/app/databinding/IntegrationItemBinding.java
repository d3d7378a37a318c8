/*
 * Base binding for an integration list row. It keeps the title, icon and subtitle views plus the
 * bound IntegrationItem in mIntegration, and leaves setIntegration abstract so the concrete
 * binding can store the item and mark it dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import integrationlist.IntegrationItem;

public abstract class IntegrationItemBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    
    public final TextView titleView;

    public final ImageView iconView;

    public final TextView subtitleView;

    public IntegrationItem mIntegration;

    public IntegrationItemBinding(Object bindingComponent, View view, int localFieldCount, TextView textView, ImageView imageView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = textView;
        this.iconView = imageView;
        this.subtitleView = textView2;
    }

    public abstract void setIntegration(IntegrationItem integrationItem);
}
