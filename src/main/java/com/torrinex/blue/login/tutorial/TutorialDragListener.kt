/*
 * Turns clicks on the tutorial's dots indicator off when a drag starts and on when it finishes, as
 * a (DragState) -> Unit function object.
 */
package com.torrinex.blue.login.tutorial

import app.databinding.OnboardingBinding
import ui.insets.DragState

class TutorialDragListener(val activity: LoginTutorialActivity) : (DragState) -> Unit {
    override operator fun invoke(dragState: DragState) {
        when (dragState) {
            DragState.STARTED -> {
                (activity.binding as OnboardingBinding).dotsIndicator.dotsClickable = false
            }

            DragState.FINISHED -> {
                (activity.binding as OnboardingBinding).dotsIndicator.dotsClickable = true
            }
        }
    }
}
