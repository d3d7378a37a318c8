/*
 * Creates a cleaner registry and registers a first cleanup task built around the registry's own
 * reference queue and task list. It then starts a background thread over that same queue and list
 * before returning the registry.
 */
package component.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import cleanup.CleanupRunnable;

import common.CleanerRegistry;
import common.CleanupAction;
import common.CleanupTask;

public final class CleanerFactory implements ComponentFactory {

    public static final CleanerFactory INSTANCE = new CleanerFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        CleanupAction unregister = CleanupAction.INSTANCE;
        CleanerRegistry cleanerRegistry = new CleanerRegistry();
        cleanerRegistry.tasks.add(
            new CleanupTask(
                cleanerRegistry,
                cleanerRegistry.referenceQueue,
                cleanerRegistry.tasks,
                unregister));
        // Background daemon thread that drains the registry's reference queue.
        Thread cleanerThread = new Thread(
            new CleanupRunnable(
                cleanerRegistry.referenceQueue,
                cleanerRegistry.tasks),
            "MlKitCleaner");
        // As a daemon, the thread does not keep the process alive at exit.
        cleanerThread.setDaemon(true);
        cleanerThread.start();
        return cleanerRegistry;
    }
}
