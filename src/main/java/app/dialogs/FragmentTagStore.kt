package app.dialogs

import androidx.fragment.app.m_2

/**
 * Looks up and shows dialogs by fragment tag.
 */
interface FragmentTagStore {
    fun removeDialog(tag: String)
    fun hasDialog(tag: String): Boolean
    fun findDialog(tag: String): m_2?
    fun showDialog(tag: String, dialog: m_2)
}
