/*
 * Holds the company repository as a public property and has no members of its own.
 */
package app.session

import company2.CompanyRepository

class CompanyPreferences internal constructor(val preferences: CompanyRepository) {

}
