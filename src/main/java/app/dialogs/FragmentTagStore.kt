/*
 * Contract for finding, showing and dismissing dialog fragments by their fragment tag.
 */
package app.dialogs

import androidx.fragment.app.DialogFragment
interface FragmentTagStore {
    fun removeDialog(tag: String)
    fun hasDialog(tag: String): Boolean
    fun findDialog(tag: String): DialogFragment?
    fun showDialog(tag: String, dialog: DialogFragment)
}
