/*
 * Implements the isLoggedIn flag by asking the company repository on each read.
 */
package app.session

import company2.CompanyRepository

internal class LoginStateProvider(private val preferences: CompanyRepository) : FeatureFlags {

    override val isLoggedIn: Boolean
        get() = preferences.isLoggedIn()
}
