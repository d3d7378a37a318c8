package app.dialogs

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.b_2

import java.lang.ref.WeakReference
import androidx.fragment.app.DialogFragment

class FragmentTagStoreImpl(fragmentManager: FragmentManager) : FragmentTagStore {

    /**
     * Weak, so the store does not keep a destroyed manager alive; once it is cleared every method
     * does nothing and findDialog returns null.
     */
    private val managerRef = WeakReference(fragmentManager)

    override fun removeDialog(tag: String) {
        findDialog(tag)?.let { showDialog(tag, it) }
    }

    override fun hasDialog(tag: String): Boolean {
        return findDialog(tag) != null
    }

    /**
     * A fragment under the tag of another type also yields null.
     */
    override fun findDialog(tag: String) =
        managerRef.get()?.I(tag) as? DialogFragment

    override fun showDialog(tag: String, dialog: DialogFragment) {
        managerRef.get()?.let {
            // The transaction is only committed when this check is false.
            if (!dialog.O()) {
                // Mark the dialog as shown and commit a transaction adding it under the tag
                dialog.v0_3 = false
                dialog.w0_3 = true
                b_2(it).apply {
                    e(0, dialog, tag, 1)
                    d()
                }
            }
        }
    }
}
