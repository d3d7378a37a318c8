/*
 * Declares a callback that receives a changed integer value.
 */
package app.callback

interface ValueListener {

    fun onValueChanged(value: Int)
}
