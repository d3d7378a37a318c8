package listeners;

import android.view.View;

/**
 * Click listener of the data-binding classes: each instance carries the callback id it was created
 * with and hands every click on to the binding, which switches on that id.
 */
public final class ClickListener implements View.OnClickListener {

    private final ClickCallback callback;
    private final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    /** The same callback, under the name some bindings implement. */
    public interface Listener extends ClickCallback {
    }

    /** The same callback, under the name some bindings implement. */
    public interface OnClickListener extends ClickCallback {
    }
}
