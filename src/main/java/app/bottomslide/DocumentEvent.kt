/*
 * Closed set of document load states: idle, loading, success and failure.
 */
package app.bottomslide

sealed class DocumentEvent {
    object Idle : DocumentEvent()
    object Success : DocumentEvent()
    object Failure : DocumentEvent()
    object Loading : DocumentEvent()
}
