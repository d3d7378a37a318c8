package dimen

import android.content.res.Resources
import android.util.TypedValue

/**
 * This value in dp converted to whole pixels, truncated: 3dp at density 1.5 gives 4.
 */
fun Float.convertToDimenPixels(resources: Resources): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics).toInt()
