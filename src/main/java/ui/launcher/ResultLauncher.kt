package ui.launcher

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity

/**
 * Starts screens and hands the ActivityResult to the given callback.
 */
interface ResultLauncher : activity.result.ResultLauncher {

    fun launchFilePicker(
        fragment: FragmentActivity, callback: (ActivityResult) -> Unit
    )

    fun launchMetadataEditor(
        fragment: FragmentActivity, filePath: String,
        metadata: String, callback: (ActivityResult) -> Unit
    )

    /**
     * Like launchMetadataEditor, but also takes a request code.
     */
    fun launchMetadataForResult(
        fragment: FragmentActivity, requestCode: Int,
        filePath: String, metadata: String, callback: (ActivityResult) -> Unit
    )
}
