/*
 * Publishes an error code to a login state stream by wrapping it in a ShowError state inside a
 * one-time UniqueEvent.
 */
package app.hilt.fragment;

import app.common.MutableUniqueEventLiveData;
import app.common.UniqueEvent;
import login.ui.LoginState;

public final class ErrorReporter {
    public static void showError(int code, MutableUniqueEventLiveData mutableUniqueEventLiveData) {
        LoginState.ShowError showError = new LoginState.ShowError(code);
        mutableUniqueEventLiveData.setValue(new UniqueEvent<>(showError));
    }
}
