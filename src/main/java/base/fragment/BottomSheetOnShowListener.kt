package base.fragment

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Hands the sheet's behavior to the fragment once the dialog shows, since the sheet view exists
 * only from then on.
 */
class BottomSheetOnShowListener(private val fragment: BaseBottomSheetFragment<*, *>) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val sheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (sheet != null) {
            fragment.behavior = BottomSheetBehavior.from(sheet)
        }
    }
}
