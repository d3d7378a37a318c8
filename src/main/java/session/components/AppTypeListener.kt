package session.components

import integration.data.Integration

/**
 * Listener for changes of the app type
 */
interface AppTypeListener {
    /**
     * Called when [appType] is enabled
     */
    fun onTypeEnabled(appType: Integration)

    /**
     * Takes no app type, unlike the enable and disable callbacks.
     */
    fun onReset()

    /**
     * Called when [appType] is disabled
     */
    fun onTypeDisabled(appType: Integration)
}
