/*
 * Contract for handing a MotionEvent on and getting back a Boolean result.
 */
package app.gesture

import android.view.MotionEvent

interface TouchHandler {
    fun handleTouch(event: MotionEvent): Boolean
}
