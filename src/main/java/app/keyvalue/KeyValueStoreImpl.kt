package app.keyvalue

internal class KeyValueStoreImpl : KeyValueStore {

    private var key: String? = null
    private var value: String? = null

    override fun clear() {
        key = null
        value = null
    }

    /**
     * Overwrites the previous pair. After put("a", x) then put("b", y), get("a") returns null.
     */
    override fun put(key: String?, value: String?) {
        this.key = key
        this.value = value
    }

    override fun get(key: String?): String? {
        // Not thread safe: only a single key/value pair is kept, in memory.
        return if (this.key == key) {
            this.value
        } else {
            null
        }
    }

}
