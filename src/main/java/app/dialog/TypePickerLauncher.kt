/*
 * Opens a type picker for a tag, with the current selection and the available types.
 */
package app.dialog

import app.picker.tags.PickerTag

interface TypePickerLauncher {
    fun launch(resultCode: String?, selectedType: Int, types: IntArray?, tag: PickerTag)
}
