/*
 * Base dialog that shows a single-choice list of integer types, with labels supplied by subclasses
 * and the current type preselected. Types and selection come from the saved state when it holds
 * "EXTRA_TYPES", otherwise from the fragment arguments.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torrinex.blue.expense.R

abstract class TypePickerDialog : DialogFragment() {

    @JvmField var selectedTypes: IntArray? = null

    @StringRes
    protected abstract fun getTitleResId(): Int

    protected abstract fun getTypeLabel(type: Int): String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Saved state is used only when it holds the types; otherwise the arguments are used.
        val bundle = if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_TYPES")) {
            savedInstanceState
        } else {
            arguments
        }

        // A null or empty bundle leaves the types null, so the dialog shows only the title and the
        // cancel button.
        selectedTypes = if (bundle == null || bundle.isEmpty) {
            null
        } else {
            bundle.getIntArray("EXTRA_TYPES")
        }

        val activity = activity

        val dialog: Dialog = if (activity != null) {
            val labels = selectedTypes?.map { getTypeLabel(it) }?.toTypedArray()

            val selectedType = if (bundle == null || bundle.isEmpty) {
                -1
            } else {
                bundle.getInt("EXTRA_TYPE", -1)
            }

            // With types [3, 7, 9] and EXTRA_TYPE 7, the index is 1. If the type is missing, the
            // index is -1 and no item is checked.
            val selectedItemIndex = selectedTypes?.indexOf(selectedType) ?: -1

            AlertDialog.Builder(activity).apply {
                setTitle(getTitleResId())
                setNegativeButton(R.string.button_title_cancel, null as DialogInterface.OnClickListener?)

                labels?.let {
                    val listener = DialogClickListener(this@TypePickerDialog)
                    setSingleChoiceItems(labels, selectedItemIndex, listener)
                }
            }.create()
        } else {
            // Without an attached activity, this falls back to the plain Dialog from
            // DialogFragment.
            super.onCreateDialog(savedInstanceState)
        }

        return dialog
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
