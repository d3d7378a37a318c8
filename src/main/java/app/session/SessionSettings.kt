/*
 * Internal holder of the company repository and server settings store; no members use either.
 */
package app.session

import app.server.settings.ServerSettingsStore
import company2.CompanyRepository

internal class SessionSettings(private val preferences: CompanyRepository,
                               private val sessionManager: ServerSettingsStore
) {

}
