/*
 * Looks up, shows and dismisses dialogs by tag through a weakly held FragmentManager, with removal
 * and presence checks going through findDialog. Once the manager is collected, each call does
 * nothing or returns null or false.
 */
package app.dialogs

import androidx.fragment.app.FragmentManager

import java.lang.ref.WeakReference
import androidx.fragment.app.DialogFragment

class FragmentTagStoreImpl(fragmentManager: FragmentManager) : FragmentTagStore {

    private val managerRef = WeakReference(fragmentManager)

    override fun removeDialog(tag: String) {
        findDialog(tag)?.dismiss()
    }

    override fun hasDialog(tag: String): Boolean {
        return findDialog(tag) != null
    }

    override fun findDialog(tag: String) =
        managerRef.get()?.findFragmentByTag(tag) as? DialogFragment

    override fun showDialog(tag: String, dialog: DialogFragment) {
        managerRef.get()?.let {
            // Dialogs already added are skipped, since showing one twice throws.
            if (!dialog.isAdded) {
                dialog.show(it, tag)
            }
        }
    }
}
