package ui.bottomsheet

import com.google.android.material.bottomsheet.b_2

interface BottomSheetShower {

    /**
     * Shows the sheet, identified by the given tag.
     */
    fun show(tag: String, sheet: b_2)
}
