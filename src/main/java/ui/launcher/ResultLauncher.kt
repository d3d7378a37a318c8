package ui.launcher

import androidx.activity.result.ActivityResult
import androidx.fragment.app.t_2

/**
 * Starts screens and hands the ActivityResult to the given callback.
 */
interface ResultLauncher : activity.result.BaseResultLauncher {

    fun launchFilePicker(
        fragment: t_2, callback: (ActivityResult) -> Unit
    )

    fun launchMetadataEditor(
        fragment: t_2, filePath: String,
        metadata: String, callback: (ActivityResult) -> Unit
    )

    /**
     * Like launchMetadataEditor, but also takes a request code.
     */
    fun launchMetadataForResult(
        fragment: t_2, requestCode: Int,
        filePath: String, metadata: String, callback: (ActivityResult) -> Unit
    )
}
