/*
 * Runnable that dismisses the given balloon each time it runs.
 */
package balloon

import com.skydoves.balloon.Balloon

internal class BalloonDismissTask(val balloon: Balloon) : Runnable {

    override fun run() {
        balloon.dismiss()
    }
}
