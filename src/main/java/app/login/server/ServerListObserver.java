/*
 * Handles LiveData values for the server-list screen, with kind choosing among three handlers.
 * Kind 0 saves and selects the tapped server, resolves its environment and closes the screen. Kind
 * 1 shows a message resource. Any other kind replaces the adapter's items, then either starts a
 * server refresh or hides the loading indicator.
 */
package app.login.server;

import androidx.lifecycle.Observer;

import app.model2.SaveServerUseCase;
import app.model2.SelectServerUseCase;

import app.network.connectivity.ConnectivityChecker;

import server.listitem.ServerDataItem;

import com.torrinex.blue.domain.server.ServerData;
import com.torrinex.blue.domain.server.ServerEnvironment;
import com.torrinex.blue.login.server.ServerListActivity;
import com.torrinex.blue.login.server.ServerListViewModel;

import java.util.List;

import serverlist2.ServerListAdapter;

import ui.base.BaseBindingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ServerListObserver implements Observer {
    public final ServerListActivity screenActivity;
    /**
     * Fixed at construction. 0 and 1 pick the first two handlers, and every other value picks the
     * list handler.
     */
    public final int kind;

    public ServerListObserver(ServerListActivity screenActivity, int kind) {
        this.kind = kind;
        this.screenActivity = screenActivity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0: {
                ServerListActivity activity = this.screenActivity;
                ServerDataItem serverViewModel = (ServerDataItem) t;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(serverViewModel, "serverViewModel");
                ServerListViewModel viewModel = activity.getViewModel();
                ServerData serverData = serverViewModel.getServerData();
                SaveServerUseCase saveServerUseCase = viewModel.saveServerUseCase;
                // Both subscriptions run on the view model's IO scheduler and are added to its
                // disposables. Save and select start together, with no ordering between them.
                viewModel.addDisposable(saveServerUseCase.repository.saveServer(serverData).subscribeOn(viewModel.getIOScheduler()).subscribe());
                SelectServerUseCase selectServerUseCase = viewModel.selectServerUseCase;
                viewModel.addDisposable(selectServerUseCase.repository.selectServer(serverData).subscribeOn(viewModel.getIOScheduler()).subscribe());
                ServerEnvironment environment = ServerEnvironment.of(serverData.getEnvironment());
                // Errors from this chain are consumed by the empty handler, and it is not added to
                // the view model's disposables.
                viewModel.getServerDataMapper().forEnvironment(environment).subscribeOn(viewModel.getIOScheduler()).subscribe(() -> { }, e -> { });
                // The screen closes right after subscribing; it does not wait for saving,
                // selecting or mapping to complete.
                activity.finish();
                break;
            }
            case 1: {
                BaseBindingActivity activity = this.screenActivity;
                // The value is unboxed from an Integer, so a null value throws
                // NullPointerException here.
                int message = (Integer) t;
                activity.showMessage(message);
                break;
            }
            default: {
                ServerListActivity activity = this.screenActivity;
                List serverListItems = (List) t;
                ServerListAdapter adapter = activity.serverListAdapter;
                // Clearing and re-adding keeps the adapter's own list instance, and
                // notifyDataSetChanged then redraws every row.
                adapter.items.clear();
                adapter.items.addAll(serverListItems);
                adapter.notifyDataSetChanged();
                // Few servers known: reload the list if the network is available
                if (serverListItems.size() <= 2) {
                    ConnectivityChecker networkUtils = activity.networkUtils;
                    if (networkUtils.hasInternetCapability()) {
                        activity.showLoading();
                        activity.getViewModel().refreshServers(false);
                        // Returning here skips hideLoading, so the indicator stays visible during
                        // the refresh. Example: two items with internet start a refresh, while
                        // three items, or no internet, fall through to hideLoading.
                        return;
                    }
                }
                activity.hideLoading();
            }
        }
    }
}
