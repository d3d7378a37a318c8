package app.ids

import java.util.UUID

object IdGenerator {

    /**
     * Name-based MD5 UUID of the current millis as text, so calls within one millisecond return
     * the same id.
     */
    fun generateId() = UUID.nameUUIDFromBytes(("" + System.currentTimeMillis()).toByteArray()).toString()

}
