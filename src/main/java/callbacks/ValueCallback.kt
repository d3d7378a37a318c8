/*
 * Single-method callback that receives one value of type I.
 */
package callbacks

interface ValueCallback<I> {

    fun accept(value: I)
}
