package app.ids

import java.util.UUID

object IdGenerator {

    /**
     * A random UUID as text, so calls within one millisecond return distinct ids.
     */
    fun generateId() = UUID.randomUUID().toString()

}
