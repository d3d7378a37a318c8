/*
 * Declares retry and logout actions that implementers must handle.
 */
package ui.invalidtoken

interface InvalidTokenCallbacksA {
    fun onRetry()

    fun onLogout()
}
