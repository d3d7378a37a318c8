/*
 * Holds the company repository as a public property with no members.
 */
package app.session

import company2.CompanyRepository

class SettingsPreferences internal constructor(val preferences: CompanyRepository) {

}
