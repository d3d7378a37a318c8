package app.fragment.launcher

import activity.result.ResultLauncher
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity

/**
 * Adds callback registration to ResultLauncher's launching.
 */
interface ActivityResultRegistrar: ResultLauncher {

	fun registerResultCallback(owner: FragmentActivity, callback: (ActivityResult) -> Unit)

	/**
	 * Tells the user that the shared file can't be used and closes the screen.
	 */
	fun showUnsupportedFile(owner: FragmentActivity)

	/** Closes the screen without a result. */
	fun close(owner: FragmentActivity) = finish(owner)

}
