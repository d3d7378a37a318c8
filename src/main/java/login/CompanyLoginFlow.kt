package login

import app.connect.model.ConnectSession
import io.reactivex.rxjava3.core.Completable

/**
 * Company login step; DefaultLoginFlow runs it before syncing Galnolix sessions.
 */
interface CompanyLoginFlow {
	fun run(session: ConnectSession): Completable
}
