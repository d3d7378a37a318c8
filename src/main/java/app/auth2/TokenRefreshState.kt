package app.auth2

import androidx.annotation.StringRes

/**
 * What the token refresh screen shows or asks for next.
 */
sealed class TokenRefreshState {
    /** A refresh request has started. */
    object Idle : TokenRefreshState()

    /** The new company token is stored. */
    object Success : TokenRefreshState()

    /** The user chose to log out instead of refreshing. */
    object Loading : TokenRefreshState()

    /** The "log out" link was tapped. */
    object IntentRequested : TokenRefreshState()

    data class Error(@StringRes val errorMessage: Int) : TokenRefreshState()

    /** The eye icon was tapped; [toggled] is true while the password is shown. */
    data class ToggleChanged(val toggled: Boolean) : TokenRefreshState()

    data class PasswordVisibilityChange(val isPasswordHidden: Boolean) : TokenRefreshState()
}
