package activity.result

import android.content.Intent
import androidx.fragment.app.t_2
import androidx.lifecycle.m_2
import app.navigation.NavigationActions

/**
 * Starts activities or fragments and passes their result to the given handler.
 */
interface ResultLauncher: NavigationActions {
    val lifecycle: m_2

    fun launch(intent: Intent, resultHandler: (androidx.activity.result.a_2) -> Unit)

    fun launchFragment(fragment: t_2, animations: Class<*>, resultHandler: (androidx.activity.result.a_2) -> Unit)
}
