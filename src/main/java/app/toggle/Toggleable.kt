/*
 * Contract for objects whose active state can be set and queried.
 */
package app.toggle

interface Toggleable {
    fun setActive(active: Boolean)
    fun isActive(): Boolean
}
