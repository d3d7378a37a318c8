/*
 * Exposes the repository's selected company id as userId on each read, or an empty string when
 * none is selected.
 */
package app.session

import company2.CompanyRepository

class UserIdProvider internal constructor(private val preferences: CompanyRepository) {

    val userId: String
        get() {
            return preferences.getSelectedCompanyId() ?: ""
        }
}
