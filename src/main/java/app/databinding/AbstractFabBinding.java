/*
 * Keeps typed references to a LinearLayout container and a FloatingActionButton. ViewDataBinding
 * first takes the component, root and observed-field count, and then the constructor stores the
 * two views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractFabBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FloatingActionButton floatingButton;

    public AbstractFabBinding(@NonNull Object _bindingComponent, @NonNull View _root, @IntRange(from = 0) int _localFieldCount, LinearLayout container, FloatingActionButton floatingButton, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.floatingButton = floatingButton;
    }
}
