/*
 * Exposes the repository's user id as userName, or an empty string when it is null.
 */
package app.session

import company2.CompanyRepository

class UserNameProvider internal constructor(private val preferences: CompanyRepository) {

    val userName: String
        get() {
            return preferences.getUserId() ?: ""
        }
}
