/*
 * Builds a JSON object with the current user and company ids, read at call time, and returns it as
 * a string.
 */
package app.payload

import storage.session.SessionStorage
import app.company2.CompanyStore

import org.json.JSONException
import org.json.JSONObject

/**
 * @description Payload generator for the current user and company ids as a json string.
 * */
class UserCompanyPayload(
    private val userIdProvider: SessionStorage,
    private val companyIdProvider: CompanyStore
) : PayloadProvider {
    override fun toJson(): String {
        val userId = userIdProvider.currentUserId
        val companyId = companyIdProvider.currentCompanyId
        val jsonObject = JSONObject()
        // A JSONException is printed and the object built so far is still returned, so the string
        // may lack one or both keys.
        try {
            jsonObject.put("UserId", userId)
            jsonObject.put("CompanyId", companyId)
        } catch (e: JSONException) {
            println(e)
        }
        return jsonObject.toString()
    }
}
