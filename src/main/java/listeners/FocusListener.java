package listeners;

import android.view.View;

/**
 * Focus-change listener of the data-binding classes: hands every focus change on to the binding
 * together with the callback id this instance was created with.
 */
public final class FocusListener implements View.OnFocusChangeListener {

    private final FocusCallback callback;
    private final int sourceId;

    public FocusListener(FocusCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        callback.onFocusChange(sourceId, view, hasFocus);
    }

    public interface FocusCallback {
        void onFocusChange(int sourceId, View view, boolean hasFocus);
    }

    /** The same callback, under the name some bindings implement. */
    public interface Listener extends FocusCallback {
    }
}
