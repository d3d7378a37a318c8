package service;

import com.torrinex.blue.services.QuickSettingsService;

/**
 * Implemented by the service component; the Hilt-style service bases cast the component to it
 * and inject themselves once, in onCreate.
 */
public interface ServiceInjector {

    void injectQuickSettingsService(QuickSettingsService service);
}
