package bindingadapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Check-state binding adapters called by the data-binding classes, handed to the data-binding
 * library's CompoundButtonBindingAdapter.
 */
public final class CheckBindingAdapter {

    private CheckBindingAdapter() {
    }

    /** Changes the checked state only when it differs, so no change event fires for the same value. */
    public static void setChecked(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        CompoundButtonBindingAdapter.setListeners(view, listener, attrChange);
    }
}
