/*
 * Closed state type whose only case is the Empty singleton.
 */
package app.ui.fragment

sealed class SealedState {
    object Empty: SealedState()
}
