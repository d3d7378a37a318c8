/*
 * Contract for running the login for a ConnectSession as a Completable.
 */
package login

import app.connect.model.ConnectSession
import io.reactivex.rxjava3.core.Completable

interface LoginFlow {
	fun run(session: ConnectSession): Completable
}
