/*
 * Dismisses the balloon on a click, but only when its builder sets dismissWhenClicked.
 */
package balloon

import android.view.View
import com.skydoves.balloon.Balloon

internal class BalloonClickListener(val balloon: Balloon) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (balloon.builder.dismissWhenClicked) {
            balloon.dismiss()
        }
    }
}
