package domain

import app.company2.CompanyStore

/**
 * Session values the camera screen shows before anything else updates them.
 */
class SessionManager(private val companyStore: CompanyStore) {

    /** The name of the company the user last worked in, shown over the camera preview. */
    fun getLastLoggedContentType(): String = companyStore.currentCompanyName
}
