package com.torrinex.blue.login.tutorial

import ui.insets.DragState

/**
 * Runs when an automatic page turn of the tutorial has finished: the dots take taps again.
 */
class TutorialPagerCallback(private val activity: LoginTutorialActivity) : () -> Unit {

    override fun invoke() {
        TutorialDragListener(activity).invoke(DragState.FINISHED)
    }
}
