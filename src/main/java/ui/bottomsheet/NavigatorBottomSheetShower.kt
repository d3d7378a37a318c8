/*
 * Implements BottomSheetShower by passing the tag and sheet to FragmentTagStore.showDialog.
 */
package ui.bottomsheet

import app.dialogs.FragmentTagStore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NavigatorBottomSheetShower(
    private val navigator: FragmentTagStore
) : BottomSheetShower {

    override fun show(tag: String, sheet: BottomSheetDialogFragment) {
        navigator.showDialog(tag, sheet)
    }
}
