/*
 * Declares the app-rating actions a screen can trigger and the check for showing the prompt.
 */
package app.apprate

interface AppRateHandler {
    fun openStore()
    fun openFeedback()
    fun postponeRate()
    fun shouldShowRate(): Boolean
}
