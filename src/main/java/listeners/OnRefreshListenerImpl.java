package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Refresh listener a binding installs on its SwipeRefreshLayout. A pull is handed back to the
 * binding with the id the binding gave this listener, so one binding can tell several apart.
 */
public final class OnRefreshListenerImpl implements SwipeRefreshLayout.OnRefreshListener {

    public interface Listener {
        void onRefresh(int sourceId);
    }

    public interface RefreshCallback extends Listener {
    }

    final Listener mListener;

    final int mSourceId;

    public OnRefreshListenerImpl(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener.onRefresh(mSourceId);
    }
}
