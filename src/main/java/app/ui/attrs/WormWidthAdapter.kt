/*
 * Animation property that ignores the animated View and reads or writes the pixel width of the
 * indicator's t view, truncating the float and requesting a layout after each write.
 */
package app.ui.attrs

import android.view.View
import androidx.dynamicanimation.animation.FloatPropertyCompat
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class WormWidthAdapter(
        private val indicator: WormDotsIndicator, tag: String
) : FloatPropertyCompat<View>(tag) {

    override fun setValue(any: View, px: Float) {
        indicator.t!!.layoutParams.width = px.toInt()
        indicator.t!!.requestLayout()
    }

    override fun getValue(any: View): Float {
        return indicator.t!!.layoutParams.width.toFloat()
    }
}
