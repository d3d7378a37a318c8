package bindingadapters;

import android.widget.TextView;

/**
 * Text binding adapter called by some data-binding classes; the same as BindingAdapters.setText.
 */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        BindingAdapters.setText(view, text);
    }
}
