/*
 * Supplies the reflective Type to deserialize for a given TypeTokenKey.
 */
package app.json

import com.torrinex.blue.parser.json.TypeTokenKey
import java.lang.reflect.Type

interface TypeResolver {

    fun resolveType(key: TypeTokenKey): Type
}
