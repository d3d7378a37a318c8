/*
 * Constructor that, holding the FirelogInstance.class lock, builds a LogSourceConfig for the
 * "common" source from two local settings and requests the matching client from the shared factory
 * held in FirelogInstance.
 */
package app.logging2;

import components.ComponentDependency;
import firelog.FirelogClient;
import firelog.FirelogClientFactory;
import firelog.FirelogInstance;
import firelog.LogSourceConfig;

public final class FirelogEventLogger {
    public FirelogEventLogger(ComponentDependency dependencyInjector) {

        // The inner block takes this same lock again, which Java monitors allow because they are
        // reentrant.
        synchronized (FirelogInstance.class) {
            Boolean enableFirelog = true;
            Integer firelogEventType = 1;

            // missing collects the names of null settings; any entry makes construction throw
            // IllegalStateException naming them.
            String missing = "";
            if (enableFirelog == null) {
                missing += " enableFirelog";
            }
            if (firelogEventType == null) {
                missing += " firelogEventType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }

            LogSourceConfig logSourceConfig =
                    new LogSourceConfig(
                            "common",
                            enableFirelog,
                            firelogEventType);

            // The shared factory is created on first use, then asked for the client of this config.
            synchronized (FirelogInstance.class) {
                if (FirelogInstance.factory == null) {
                    FirelogInstance.factory = new FirelogClientFactory();
                }
                FirelogClient firelogClient =
                        (FirelogClient) FirelogInstance.factory.get(logSourceConfig);
            }
        }
    }
}
