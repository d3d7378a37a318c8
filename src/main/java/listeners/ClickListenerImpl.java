package listeners;

import bindingadapters.BindingAdapters;

/**
 * Text-changed callback a binding hands to setTextWatcher. Each change is passed back to the
 * binding with the id the binding gave this listener, so one binding can serve several fields.
 */
public final class ClickListenerImpl implements BindingAdapters.OnTextChanged, BindingAdapters.FocusChangeListener {

    public interface TextChangeListener {
        void onTextChanged(int sourceId, CharSequence s, int start, int before, int count);
    }

    final TextChangeListener mListener;

    final int mSourceId;

    public ClickListenerImpl(TextChangeListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mListener.onTextChanged(mSourceId, s, start, before, count);
    }
}
