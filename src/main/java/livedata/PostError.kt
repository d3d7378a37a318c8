package livedata

import androidx.annotation.StringRes
import app.common.MutableUniqueEventLiveData
import login.ui.LoginState

/**
 * Shows a login form error: posts the message as a one-shot ShowError event to the screen's
 * state stream.
 */
fun postError(@StringRes message: Int, state: MutableUniqueEventLiveData<LoginState>) {
    state.postEvent(LoginState.ShowError(message))
}
