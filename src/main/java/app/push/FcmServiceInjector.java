/*
 * Hilt component contract GeneratedFcmService.onCreate uses to inject the listener service.
 */
package app.push;

import com.torrinex.blue.fcm.BlueFcmListenerService;

public interface FcmServiceInjector {
    public void inject(BlueFcmListenerService blueFcmListenerService);
}
