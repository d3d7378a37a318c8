/*
 * Callbacks that get a field's value and a changed flag when validation passes or fails.
 */
package app.ui.field

interface FieldStateListener {

    fun onValidated(changed: Boolean, value: String)

    fun onInvalidated(changed: Boolean, value: String)

}
