/*
 * Lets details bottom sheets cap their height from the EXTRA_BOTTOM_SHEET_MAX_HEIGHT argument,
 * less 50 dp converted to pixels, and hand the result to a DeferredUiTask posted on the given
 * view.
 */
package app.document

import android.util.TypedValue
import android.view.View

import androidx.databinding.ViewDataBinding

import adapter.holder.DisposableViewModel
import base.fragment.BaseBottomSheetFragment

abstract class BottomSheetDetails<T : ViewDataBinding, V : DisposableViewModel> : BaseBottomSheetFragment<T, V>() {

    protected fun applyMaxHeight(view: View?) {
        val height = arguments?.getInt("EXTRA_BOTTOM_SHEET_MAX_HEIGHT", DEFAULT_OFFSET)
        var max = -1
        if (height != null) {
            val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    TOTAL_OFFSET_IN_DP.toFloat(), resources.displayMetrics).toInt()
            max = height - dp
        }
        // Nothing is posted for a null view, missing arguments, a missing key (-1 minus the
        // offset) or any result of zero or less; for example, 800 px at density 2 gives 800 - 100
        // = 700.
        view?.takeUnless { max <= 0 }?.post(DeferredUiTask(view, max))
    }

    companion object {
        private const val TOTAL_OFFSET_IN_DP = 50
        private const val DEFAULT_OFFSET = -1
    }

}
