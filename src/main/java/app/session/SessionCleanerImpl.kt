/*
 * Clears a session in two steps: stored companies are removed through the company repository, then
 * the server settings store is reset.
 */
package app.session

import app.server.settings.ServerSettingsStore
import company2.CompanyRepository

internal class SessionCleanerImpl(private val preferences: CompanyRepository,
                                  private val sessionManager: ServerSettingsStore
) : SessionCleaner {

    override fun clearSession() {
        preferences.clearCompanies()
        sessionManager.reset()
    }
}
