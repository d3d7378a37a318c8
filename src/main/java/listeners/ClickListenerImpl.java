package listeners;

import bindingadapters.BindingAdapters;

/**
 * Text-changed listener of the data-binding classes (set through BindingAdapters.setTextWatcher):
 * hands every change on to the binding together with the callback id this instance was created
 * with.
 */
public final class ClickListenerImpl implements BindingAdapters.FocusChangeListener {

    private final TextChangeListener callback;
    private final int sourceId;

    public ClickListenerImpl(TextChangeListener callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        callback.onTextChanged(sourceId, text, start, before, count);
    }

    public interface TextChangeListener {
        void onTextChanged(int sourceId, CharSequence text, int start, int before, int count);
    }
}
