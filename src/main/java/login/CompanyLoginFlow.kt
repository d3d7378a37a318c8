package login

import app.connect.model.ConnectSession
import reactive.Item

/**
 * Company login step; DefaultLoginFlow runs it before syncing Galnolix sessions.
 */
interface CompanyLoginFlow {
	fun run(session: ConnectSession): Item
}
