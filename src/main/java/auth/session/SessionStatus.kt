/*
 * Reports whether the wrapped Toggleable is active; the result may be null.
 */
package auth.session

import app.toggle.Toggleable

class SessionStatus(private val session: Toggleable) {
    fun isSessionActive() : Boolean? {
        return session.isActive()
    }
}
