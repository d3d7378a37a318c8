/*
 * Declares a navigation helper that exposes a LifecycleObserver and starts either an Intent or an
 * activity class from a FragmentActivity, handing the ActivityResult to a callback.
 */
package activity.result

import android.content.Intent

import app.navigation.NavigationActions
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver

interface ResultLauncher: NavigationActions {
    val lifecycleObserver: LifecycleObserver

    fun launch(intent: Intent, resultHandler: (ActivityResult) -> Unit)

    fun openForResult(fragment: FragmentActivity, destination: Class<*>, resultHandler: (ActivityResult) -> Unit)
}
