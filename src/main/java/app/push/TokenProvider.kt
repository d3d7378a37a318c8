/*
 * Supplies a token asynchronously through a callback, with null meaning no token.
 */
package app.push

interface TokenProvider {

    fun requestToken(callback: (String?) -> Unit)
}
