package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener of the data-binding classes: hands every refresh on to the binding
 * together with the callback id this instance was created with.
 */
public final class OnRefreshListenerImpl implements SwipeRefreshLayout.OnRefreshListener {

    private final RefreshCallback callback;
    private final int sourceId;

    public OnRefreshListenerImpl(RefreshCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        callback.onRefresh(sourceId);
    }

    public interface RefreshCallback {
        void onRefresh(int sourceId);
    }

    /** The same callback, under the name some bindings implement. */
    public interface Listener extends RefreshCallback {
    }
}
