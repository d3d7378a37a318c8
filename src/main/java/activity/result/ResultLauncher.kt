package activity.result

import android.content.Intent

import app.navigation.NavigationActions
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

/**
 * Starts activities or fragments and passes their result to the given handler.
 */
interface ResultLauncher: NavigationActions {
    val lifecycle: Lifecycle

    fun launch(intent: Intent, resultHandler: (ActivityResult) -> Unit)

    fun launchFragment(fragment: FragmentActivity, animations: Class<*>, resultHandler: (ActivityResult) -> Unit)
}
