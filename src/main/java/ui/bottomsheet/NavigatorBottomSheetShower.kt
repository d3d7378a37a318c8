package ui.bottomsheet

import app.dialogs.FragmentTagStore
import com.google.android.material.bottomsheet.b_2

class NavigatorBottomSheetShower(
    private val navigator: FragmentTagStore
) : BottomSheetShower {

    /**
     * The same tag is passed through unchanged to FragmentTagStore.showDialog.
     */
    override fun show(tag: String, sheet: b_2) {
        navigator.showDialog(tag, sheet)
    }
}
