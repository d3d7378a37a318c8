/*
 * Waits for the activity's context and then injects the server-list activity once through its
 * generated component.
 */
package app.login.server;

import android.content.Context;

import com.torrinex.blue.login.server.ServerListActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class ServerListInjector implements OnContextAvailableListener {

    public final ServerListBaseActivity activity;

    public ServerListInjector(ServerListBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        ServerListBaseActivity activity = this.activity;
        // The flag on the activity turns repeat callbacks into no-ops. The cast throws
        // ClassCastException if the activity is not a ServerListActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((ServerListComponent) activity.generatedComponent()).inject((ServerListActivity) activity);
        }
    }
}
