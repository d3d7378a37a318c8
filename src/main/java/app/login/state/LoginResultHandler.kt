/*
 * Receives the ConnectSession when a login succeeds or fails.
 */
package app.login.state

import app.connect.model.ConnectSession

interface LoginResultHandler {

    fun onSuccess(session: ConnectSession)

    fun onFailure(session: ConnectSession)

}
