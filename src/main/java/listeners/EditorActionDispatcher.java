package listeners;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Editor-action listener of the data-binding classes: hands every IME action on to the binding
 * together with the callback id this instance was created with, and returns its answer.
 */
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {

    private final EditorActionHandler handler;
    private final int sourceId;

    public EditorActionDispatcher(EditorActionHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return handler.onEditorAction(sourceId, view, actionId, event);
    }

    public interface EditorActionHandler {
        boolean onEditorAction(int sourceId, TextView view, int actionId, KeyEvent event);
    }
}
