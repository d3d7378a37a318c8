package viewutils

import android.transition.Transition
import android.transition.TransitionManager
import android.view.ViewGroup

object ViewUtils {

    /**
     * Animates the changes made next to the children of [view] with [transition] (null: the
     * default change transition).
     */
    @JvmStatic
    fun animateChanges(view: ViewGroup, transition: Transition?) {
        TransitionManager.beginDelayedTransition(view, transition)
    }
}
