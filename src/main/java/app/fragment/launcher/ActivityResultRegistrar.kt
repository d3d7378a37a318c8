package app.fragment.launcher

import activity.result.ResultLauncher
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity

/**
 * Adds callback registration to ResultLauncher's launching.
 */
interface ActivityResultRegistrar: ResultLauncher {

	fun registerResultCallback(owner: FragmentActivity, callback: (ActivityResult) -> Unit)

}
