package app.fragment.launcher

import activity.result.ResultLauncher
import androidx.fragment.app.t_2

/**
 * Adds callback registration to ResultLauncher's launching.
 */
interface ActivityResultRegistrar: ResultLauncher {

	fun registerResultCallback(owner: t_2, callback: (androidx.activity.result.a_2) -> Unit)

}
