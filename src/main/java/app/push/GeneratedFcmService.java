/*
 * Hilt base for the FCM listener service: onCreate injects the service once through a lazily
 * created ServiceComponentManager before the messaging service starts.
 */
package app.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.torrinex.blue.fcm.BlueFcmListenerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedFcmService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public final Object lock = new Object();
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field so only one component manager is built.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }

            }

        }

        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected members are set before the base
        // service starts; the cast requires this to be a BlueFcmListenerService.
        if (! injected) {
            injected = true;
            ((FcmServiceInjector) generatedComponent()).inject((BlueFcmListenerService)this);
        }

        super.onCreate();
    }
}
