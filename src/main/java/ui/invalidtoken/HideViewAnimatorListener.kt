/*
 * When an animation it listens to ends, hides the view while keeping its layout space, then
 * finishes the activity through its navigator.
 */
package ui.invalidtoken

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.torrinex.blue.authentication.token.invalid.InvalidTokenActivity

class HideViewAnimatorListener(private val view: View, private val activity: InvalidTokenActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
        activity.getNavigator().finish(activity)
    }
}
