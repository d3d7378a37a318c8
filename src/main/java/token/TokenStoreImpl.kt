/*
 * Keeps all authentication state in PreferenceStore under fixed keys. Single tokens, expiry and
 * the connect id are plain reads and writes, with defaults when absent. The per-company token list
 * is read whole through getTokenList, changed in memory and written back whole with putObject, so
 * each list method is one read followed by one write. rebuildTokenList repairs a stored list whose
 * entries lack a token or company id by re-reading the raw JSON text.
 */
package token

import api.token.ApiTokenData
import com.torrinex.blue.domain.token.model.TokenData
import com.torrinex.blue.parser.json.TypeTokenKey
import integration.data.Integration
import preferences.PreferenceStore
import java.util.LinkedList
import java.util.regex.Matcher
import java.util.regex.Pattern

class TokenStoreImpl(
    private val preferences: PreferenceStore,
) : TokenStore {

    /**
     * A missing key yields a new empty LinkedList; methods that write first copy the result with
     * toMutableList.
     */
    private fun getTokenList(): MutableList<TokenData> {
        return (preferences.getByTypeToken(PREF_TOKEN_LIST, TypeTokenKey.PREF_TOKEN_LIST)
            ?: LinkedList<TokenData>()) as
                MutableList<TokenData>
    }

    /** Sets the token of the first entry with the same company id; returns whether one was found. */
    private fun updateToken(tokenList: MutableList<TokenData>, tokenHolder: TokenData): Boolean {
        // any stops at the first match, so with entries [A:t1, A:t2] and holder A:t3 the list
        // becomes [A:t3, A:t2].
        return tokenList.any {
            if (tokenHolder.companyId == it.companyId) {
                it.token = tokenHolder.token
                true
            } else {
                false
            }
        }
    }

    /**
     * Access expiry, the API token and the connect token id are left as they are.
     */
    override fun clearTokens() {
        val newTokenList = LinkedList<TokenData>()
        preferences.putObject(PREF_TOKEN_LIST, newTokenList)

        setAccessToken(null)
        setRefreshToken(null)
        preferences.remove(PREF_CONNECT_REFRESH_TOKEN)
    }

    override fun setAccessToken(token: String?) {
        preferences.putString(PREF_ACCESS_TOKEN, token)
    }

    override fun getRefreshToken(): String? {
        return preferences.readString(PREF_REFRESH_TOKEN)
    }

    override fun getConnectRefreshToken(): String? {
        return preferences.readString(PREF_CONNECT_REFRESH_TOKEN)
    }

    override fun getAccessTokenExpiry(): Long {
        // -1 means no expiry has been stored.
        return preferences.getLong(PREF_ACCESS_TOKEN_EXP_DATE, -1)
    }

    override fun getAccessToken(): String? {
        return preferences.readString(PREF_ACCESS_TOKEN)
    }

    override fun setConnectRefreshToken(token: String) {
        preferences.putString(PREF_CONNECT_REFRESH_TOKEN, token)
    }

    override fun getApiToken(): ApiTokenData? {
        return preferences.getObject(PREF_API_TOKEN, ApiTokenData::class.java)
    }

    override fun setApiToken(token: ApiTokenData) {
        preferences.putObject(PREF_API_TOKEN, token)
    }

    override fun setAccessTokenExpiry(timestamp: Long) {
        preferences.putLong(PREF_ACCESS_TOKEN_EXP_DATE, timestamp)
    }

    /**
     * EXPENSE_MANAGER gets the access token; every other integration gets the refresh token.
     */
    override fun getTokenFor(integration: Integration): String? {
        return if (integration == Integration.EXPENSE_MANAGER) {
            getAccessToken()
        } else {
            getRefreshToken()
        }
    }

    /**
     * An existing entry for the company is updated in place, otherwise a new one is appended; then
     * the whole list is written back.
     */
    override fun addToken(accessToken: String, companyId: String) {
        val updatedTokenData = TokenData(accessToken, companyId)
        val tokenList = getTokenList().toMutableList()

        if (!updateToken(tokenList, updatedTokenData)) {
            tokenList += updatedTokenData
        }

        preferences.putObject(PREF_TOKEN_LIST, tokenList)
    }

    override fun getConnectTokenIdTimestamp(): Long {
        // 0 when never set.
        return preferences.getLong(PREF_CONNECT_TOKEN_ID_TIMESTAMP, 0)
    }

    override fun getConnectTokenId(): String {
        // "-1" when no id is stored.
        return preferences.getString(PREF_CONNECT_TOKEN_ID, "-1")
    }

    /**
     * Returns "" both for an empty list and for an unknown company; null comes back only when the
     * matching entry's token is null.
     */
    override fun findTokenForCompany(companyId: String): String? {
        val tokenList = getTokenList()
        if (tokenList.isEmpty()) {
            return ""
        }

        val tokenData = tokenList.firstOrNull { it.companyId == companyId } ?: return ""
        return tokenData.token
    }

    override fun rebuildTokenList(companies: List<String>) {
        val tokenList = getTokenList()
        // An entry is bad when its token or company id is null.
        val hasBadToken = tokenList.any { it.token == null || it.companyId == null }

        if (hasBadToken) { // We have a bad token list.
            // The stored JSON text itself, or "" when the key is absent.
            val prefs = preferences.getRawString(PREF_TOKEN_LIST) ?: ""

            // Pieces between the braces of the stored JSON array, one per object.
            val objectList = prefs.split("{", "}").filter { it.length > 1 }

            val tokenDataList = objectList.map { jsonString ->
                val stringMatcher  = Pattern.compile("(\"[a-zA-Z]+\":)").matcher(jsonString)

                val objectParts = if (!stringMatcher.find()) {
                    listOf(jsonString)
                } else {
                    // "token":"abc","companyId":"42" splits into "", "abc", and "42", which the
                    // next step cleans to [abc, 42], the values in order without keys.
                    splitStringWithMatcher(jsonString, stringMatcher)
                }

                objectParts.filter { it.isNotEmpty() }.map {
                    it
                        .replace("\"", "")
                        .replace(",", "")
                }
            }

            val badTokenList = mutableListOf<TokenData>()
            // For each id, takes the first parsed object with a value equal to it and keeps it
            // only when it has exactly two values; with [abc, 42] and id 42 the token becomes abc.
            // Ids with no match are skipped.
            companies.forEach { id ->
                val token = tokenDataList.firstOrNull { it.contains(id) } ?: return@forEach

                val tempList = token.toMutableList()
                if (tempList.size == 2) {
                    tempList.remove(id)
                } else {
                    return@forEach
                }

                badTokenList += TokenData(
                    token = tempList[0],
                    companyId = id
                )
            }

            // Replaces the stored list, so companies missing from the argument lose their entries;
            // nothing is written when every entry was complete.
            preferences.putObject(PREF_TOKEN_LIST, badTokenList)
        }
    }

    /** Splits the string around the matches of the matcher, starting with its current match. */
    private fun splitStringWithMatcher(string: String, matcher: Matcher): List<String> {
        var lastEnd = 0

        // The matcher must already hold a match, as the caller checks find(); otherwise start()
        // throws IllegalStateException. A key at position 0 adds a leading empty string.
        return buildList(10) {
            do {
                add(string.subSequence(lastEnd, matcher.start()).toString())
                lastEnd = matcher.end()
            } while (matcher.find())

            add(string.subSequence(lastEnd, string.length).toString())
        }
    }

    /**
     * Id and timestamp are removed together, as setConnectTokenId stores them together.
     */
    override fun clearConnectTokenId() {
        preferences.remove(PREF_CONNECT_TOKEN_ID)
        preferences.remove(PREF_CONNECT_TOKEN_ID_TIMESTAMP)
    }

    override fun setConnectTokenId(id: String, timestamp: Long ) {
        preferences.putString(PREF_CONNECT_TOKEN_ID, id)
        preferences.putLong(PREF_CONNECT_TOKEN_ID_TIMESTAMP, timestamp)
    }

    override fun removeTokens(ids: List<String>) {
        val tokenList = getTokenList().toMutableList()

        // Only the first entry per id is removed; ids not in the list change nothing.
        ids.forEach { id ->
            val iterator = tokenList.iterator()

            through@ while (iterator.hasNext()) {
                val token = iterator.next()
                if (token.companyId == id) {
                    iterator.remove()
                    break@through
                }
            }
        }

        preferences.putObject(PREF_TOKEN_LIST, tokenList)
    }

    /**
     * Unlike addToken, only companies already in the list are updated; ids not found are not
     * added.
     */
    override fun putTokens(tokens: Map<String, String>) {
        val currentTokenList = getTokenList().toMutableList()
        tokens.forEach { (id, accessToken) ->
            updateToken(currentTokenList, TokenData(
                token = accessToken,
                companyId = id
            ))
        }

        preferences.putObject(PREF_TOKEN_LIST, currentTokenList)
    }

    override fun setRefreshToken(refreshToken: String?) {
        preferences.putString(PREF_REFRESH_TOKEN, refreshToken)
    }

    private companion object {
        const val PREF_TOKEN_LIST = "TOKEN_LIST"
        const val PREF_ACCESS_TOKEN = "PREF_ACCESS_TOKEN"
        const val PREF_REFRESH_TOKEN = "PREF_REFRESH_TOKEN"
        const val PREF_CONNECT_REFRESH_TOKEN = "PREF_CONNECT_REFRESH_TOKEN"
        const val PREF_ACCESS_TOKEN_EXP_DATE = "PREF_ACCESS_TOKEN_EXP_DATE"
        const val PREF_API_TOKEN = "PREF_API_TOKEN"
        const val PREF_CONNECT_TOKEN_ID = "PREF_CONNECT_TOKEN_ID"
        const val PREF_CONNECT_TOKEN_ID_TIMESTAMP = "PREF_CONNECT_TOKEN_ID_TIMESTAMP"
    }
}
