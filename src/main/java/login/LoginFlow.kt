package login

import app.connect.model.ConnectSession
import reactive.Item

/**
 * Builds the login work for a session; the returned Item carries it out.
 */
interface LoginFlow {
	fun run(session: ConnectSession): Item
}
