/*
 * States of a token revoke, with errors carrying their throwable.
 */
package app.tokenrevoke

sealed class RevokeState {
    object Idle : RevokeState()
    object Revoked : RevokeState()
    object Completed : RevokeState()
    data class RevokeError(val error: Throwable) : RevokeState()
}
