/*
 * Toggles a picker dialog by tag. If a dialog with that tag is already shown, it is removed.
 * Otherwise a picker for the tag is built with its arguments and shown.
 */
package app.dialog

import android.os.Bundle
import app.dialogs.FragmentTagStore
import app.picker.tags.PickerTag
import document.type.DocumentTypeLabels
import javax.inject.Inject
import paymentmethod.PaymentMethodTextProvider

class TypePickerLauncherImpl @Inject constructor(
    private val selectionStore: FragmentTagStore
) : TypePickerLauncher {

    override fun launch(
        resultCode: String?,
        selectedType: Int,
        types: IntArray?,
        tag: PickerTag
    ) {
        val tagValue = tag.value
        // A second launch with the same tag closes the open dialog instead of stacking another
        // one, and its new arguments are ignored.
        if (selectionStore.hasDialog(tagValue)) {
            selectionStore.removeDialog(tagValue)
        } else {
            selectionStore.showDialog(
                tag.value, when (tag) {
                    PickerTag.DOCUMENT_TYPE -> DocumentTypeLabels().apply {
                        arguments = Bundle().apply {
                            putInt("EXTRA_TYPE", selectedType)
                            putIntArray("EXTRA_TYPES", types)
                            putString("EXTRA_RESULT_CODE", resultCode)
                        }
                    }

                    PickerTag.PAYMENT_TYPE -> PaymentMethodTextProvider().apply {
                        arguments = Bundle().apply {
                            putInt("EXTRA_TYPE", selectedType)
                            putIntArray("EXTRA_TYPES", types)
                            putString("EXTRA_RESULT_CODE", resultCode)
                        }
                    }

                    else -> throw IllegalArgumentException("TypePicker not supported for tag: ${tag.value}")
                }
            )
        }
    }
}
