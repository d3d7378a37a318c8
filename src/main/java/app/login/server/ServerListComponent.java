/*
 * Injection entry point that ServerListInjector calls on the object returned by
 * generatedComponent().
 */
package app.login.server;

import com.torrinex.blue.login.server.ServerListActivity;

public interface ServerListComponent {
    void inject(ServerListActivity activity);
}
