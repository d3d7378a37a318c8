/*
 * Computes a pixel size from the layout's display metrics on each call: 1 dp when mode is 0, and 2
 * dp for any other mode.
 */
package app.ui.field

import android.util.TypedValue
import com.torrinex.blue.ui.custom.field.FieldRelativeLayout

class FieldDimensionSupplier(private val layout: FieldRelativeLayout, private val mode: Int) : () -> Int {

    override fun invoke() = getDimensionPx()

    private fun getDimensionPx(): Int {
        return with(layout.resources.displayMetrics) {
            when (mode) {
                // toInt truncates, so at density 1.5 one dp gives 1 px.
                0 -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, this).toInt()
                else -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, this).toInt()
            }
        }
    }

}
