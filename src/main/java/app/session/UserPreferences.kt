/*
 * Keeps a private company repository reference and defines no members.
 */
package app.session

import company2.CompanyRepository

class UserPreferences internal constructor(private val preferences: CompanyRepository) {
}
