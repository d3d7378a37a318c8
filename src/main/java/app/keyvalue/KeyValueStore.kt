/*
 * Contract for storing, reading and clearing string values under nullable string keys.
 */
package app.keyvalue

interface KeyValueStore {
    fun clear()

    fun put(key: String?, value: String?)

    fun get(key: String?): String?
}
