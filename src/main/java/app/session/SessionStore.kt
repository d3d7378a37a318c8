package app.session

import com.torrinex.blue.parser.json.TypeTokenKey
import integration.data.Integration
import preferences.PreferenceStore

/**
 * Stored per-session values of the settings: the inbound e-mail address of each company (company id to
 * address) and a stored count that logout sets back to 0.
 */
class SessionStore(private val preferences: PreferenceStore) {

    fun saveLoginToken(email: String, companyId: String) {
        val emails = loadEmails()
        emails[companyId] = email
        preferences.putObject(KEY_INBOUND_EMAILS, emails)
    }

    fun getLoginToken(companyId: String): String? = loadEmails()[companyId]

    /** Whether documents e-mailed to the company's inbound address reach this integration. */
    fun isEmailMasked(integration: Integration): Boolean =
        integration != Integration.UNKNOWN && integration != Integration.ALREDEX

    fun removeCompany(count: Int) = preferences.putInt(KEY_COUNT, count)

    fun getCompanyCount(): Int = preferences.getInt(KEY_COUNT, 0)

    fun clear() = preferences.remove(KEY_INBOUND_EMAILS)

    private fun loadEmails(): HashMap<String, String> =
        preferences.getObject(KEY_INBOUND_EMAILS, TypeTokenKey.KEY_INBOUND_EMAIL_LIST) ?: HashMap()

    private companion object {
        const val KEY_INBOUND_EMAILS = "PREF_INBOUND_EMAILS"
        const val KEY_COUNT = "PREF_COMPANY_COUNT"
    }
}
