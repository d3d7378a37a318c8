/*
 * Models the stages of an update, each stamped with a Long timestamp. A finished update carries
 * its InterpretedDocument, and an error carries an Int code.
 */
package app.update

import app.document.interpreted.InterpretedDocument

sealed class UpdateEvent(val timestamp: Long) {
    class UpdateStarted(timestamp: Long) : UpdateEvent(timestamp = timestamp)
    class UpdateFinished(
        timestamp: Long,
        val result: InterpretedDocument
    ) : UpdateEvent(timestamp = timestamp)
    class UpdateError(timestamp: Long, val code: Int) : UpdateEvent(timestamp = timestamp)
}
