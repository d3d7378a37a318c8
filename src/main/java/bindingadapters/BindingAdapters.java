package bindingadapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text binding adapters called by the data-binding classes. Text and watchers are handed to the
 * data-binding library's TextViewBindingAdapter.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Sets the text unless the view already shows the same characters. */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** Sets the text and hides the view while the text is null or empty. */
    public static void setTextOrGone(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Replaces the watcher that an earlier call installed on the view. */
    public static void setTextWatcher(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
            OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }

    public interface OnTextChanged extends TextViewBindingAdapter.OnTextChanged {
    }

    /** The text-changed callback, under the name some bindings declare their fields with. */
    public interface FocusChangeListener extends OnTextChanged {
    }
}
