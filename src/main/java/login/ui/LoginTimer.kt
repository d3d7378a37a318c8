/*
 * A 500 ms countdown whose finish resets remainingAttempts to 5; it carries a TimeoutListener for
 * its callers.
 */
package login.ui

import android.os.CountDownTimer

class LoginTimer(val listener: TimeoutListener) : CountDownTimer(500L, 500L) {

    var remainingAttempts: Int = 5

    override fun onFinish() {
        remainingAttempts = 5
    }

    override fun onTick(millisUntilFinished: Long) {
    }

    interface TimeoutListener {
        fun onTimeout()
    }
}
