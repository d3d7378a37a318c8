/*
 * Holds an icon, a title and a subtitle view for a data binding subclass. The constructor passes
 * the binding arguments to ViewDataBinding and stores the three views in final fields; there are
 * no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {

    public final TextView subtitleView;
    public final ImageView icon;
    public final AppCompatTextView titleView;

    public IconTextBindingBase(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ImageView icon,
        AppCompatTextView titleView,
        TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
