/*
 * Implements AccountInfo by reading through to two injected providers on each call, caching
 * nothing: the total comes from settings preferences, the title from the access token.
 */
package app.account

import app.session.AccessTokenProvider
import app.session.SettingsPreferences

class AccountInfoImpl(
    private val titleProvider: AccessTokenProvider,
    private val countProvider: SettingsPreferences,
) : AccountInfo {
    override fun getTotal(): Int {
        return Integer.valueOf(countProvider.preferences.getCount())
    }

    override fun getTitle(): String {
        return titleProvider.accessToken
    }
}
