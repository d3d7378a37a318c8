package listeners;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Editor-action listener a binding installs on a text field. The action is handed back to the
 * binding with the id the binding gave this listener; its answer tells whether it was consumed.
 */
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {

    public interface EditorActionHandler {
        boolean onEditorAction(int sourceId, TextView view, int actionId, KeyEvent event);
    }

    final EditorActionHandler mListener;

    final int mSourceId;

    public EditorActionDispatcher(EditorActionHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return mListener.onEditorAction(mSourceId, view, actionId, event);
    }
}
