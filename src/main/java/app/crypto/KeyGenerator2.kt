/*
 * Returns a generated key as a character array on request.
 */
package app.crypto

interface KeyGenerator2 {
    fun generateKey(): CharArray
}
