/*
 * Shows a bottom sheet dialog fragment under the given tag.
 */
package ui.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
interface BottomSheetShower {

    fun show(tag: String, sheet: BottomSheetDialogFragment)
}
