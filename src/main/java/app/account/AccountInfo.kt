/*
 * Read-only contract exposing an integer total and a string title.
 */
package app.account

interface AccountInfo {
    fun getTotal(): Int
    fun getTitle(): String
}
