/*
 * Declares success and failure outcomes that implementers must handle.
 */
package ui.invalidtoken

interface InvalidTokenCallbacksB {
    fun onSuccess()

    fun onFailure()
}
