/*
 * Maps each TypeTokenKey to the reflective Type that Gson needs to deserialize the value stored
 * under that key. Each branch builds an anonymous TypeToken subclass, so generic arguments such as
 * List<ServerData> survive erasure. A new token is built on every call.
 */
package app.json

import com.google.gson.reflect.TypeToken
import com.torrinex.blue.domain.company.Company
import com.torrinex.blue.domain.custom.model.CustomText
import com.torrinex.blue.domain.integration.zennera.model.ZenneraCustomDataValue
import com.torrinex.blue.domain.integration.zennera.model.ZenneraPayloadValue
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomData
import com.torrinex.blue.domain.server.ServerData
import com.torrinex.blue.domain.token.model.TokenData
import com.torrinex.blue.parser.json.TypeTokenKey

import app.model.TaskNode
import java.lang.reflect.Type
import androidx.collection.SparseArrayCompat

class TypeKeyResolver : TypeResolver {

    override fun resolveType(key: TypeTokenKey): Type {
        // A when expression with no else branch must cover every key, so a new key needs a branch
        // here before the code compiles.
        return when (key) {
            TypeTokenKey.KEY_SERVER_LIST -> object : TypeToken<List<ServerData>>() {}.type
            TypeTokenKey.KEY_INBOUND_EMAIL_LIST -> object : TypeToken<HashMap<String, String>>() {}.type
            TypeTokenKey.PREF_TOKEN_LIST -> object : TypeToken<List<TokenData>>() {}.type
            TypeTokenKey.PREF_COMPANIES_LIST -> object : TypeToken<ArrayList<Company>>() {}.type
            TypeTokenKey.PREF_LAST_SIGNED_IN_USER_LIST -> object : TypeToken<SparseArrayCompat<String>>() {}.type
            TypeTokenKey.PREF_CUSTOM_TEXTS -> object : TypeToken<List<CustomText>>() {}.type
            TypeTokenKey.CUSTOM_DATA_VALUE_TOKEN_KEY -> object : TypeToken<List<ZenneraCustomDataValue>>() {}.type
            // The Kotlin ? on the type argument does not appear in the resulting Java Type, which
            // is the same as List<ZenneraPayloadValue>.
            TypeTokenKey.ZENNERA_PAYLOADS_TOKEN_KEY -> object : TypeToken<List<ZenneraPayloadValue>?>() {}.type
            // For non-generic targets such as TaskNode and SeveraCustomData, the token yields the
            // plain class.
            TypeTokenKey.SEVERA_CASE_TASK_TOKEN_KEY -> object : TypeToken<TaskNode>() {}.type
            TypeTokenKey.SEVERA_CUSTOM_DATA_TOKEN_KEY -> object : TypeToken<SeveraCustomData>() {}.type
        }
    }
}
