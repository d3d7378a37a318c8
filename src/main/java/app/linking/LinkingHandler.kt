/*
 * Turns an intent and integration into LinkingResult callbacks and reports whether one was
 * handled.
 */
package app.linking

import android.content.Intent
import integration.data.Integration

interface LinkingHandler {

    fun handle(intent: Intent, integration: Integration, callback: (LinkingResult) -> Unit)

    fun isHandled(): Boolean

}
