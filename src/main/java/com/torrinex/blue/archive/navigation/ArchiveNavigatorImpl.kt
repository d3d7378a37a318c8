/*
 * Starts the metadata screen for an invoice record and returns that screen's ActivityResult to the
 * caller's callback. launchPicker chooses between two sets of extras. A record with a nonzero
 * database id opens as a temporary, unsent document by that id. Any other record opens by photo id
 * and file name, with its sent state taken from sentAt. Both paths end in launchForResult, which
 * calls the launch method this class does not define itself.
 */
package com.torrinex.blue.archive.navigation

import android.content.Intent
import androidx.activity.result.ActivityResultRegistry

import com.torrinex.blue.base.navigation.result.NavigatorWitResultImpl
import com.torrinex.blue.metadata.MetadataActivity
import invoice.InvoiceData
import app.picker3.ImagePicker
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity

class ArchiveNavigatorImpl(registry: ActivityResultRegistry)
    : NavigatorWitResultImpl(registry, ImagePicker::class.java.name), ImagePicker {

    override fun launchPicker(context: FragmentActivity, metaData: InvoiceData?, callback: ((ActivityResult) -> Unit)?) {
        // A null record starts nothing, and the callback is never called.
        metaData ?: return
        val intent = Intent(context, MetadataActivity::class.java)
        when {
            metaData.databaseId != 0 -> {
                intent.putExtra("EXTRA_DOCUMENT_SENT", false)
                intent.putExtra("EXTRA_USE_TEMP_DOCUMENT", true)
                intent.putExtra("EXTRA_DATABASE_ID", metaData.databaseId)
                launchForResult(intent, callback)
            }
            else -> {
                val photoId = metaData.photoId
                // Photo id and file name are added together, and only when a photo id exists.
                if (photoId != null) {
                    intent.putExtra("EXTRA_PHOTO_ID", photoId)
                    intent.putExtra("EXTRA_ORIGINAL_FILE_NAME", metaData.originalFileName)
                }
                // A set sentAt also sets sent on the caller's own record object, not only on the
                // intent.
                if(metaData.sentAt != null){
                    metaData.sent = true
                    intent.putExtra("EXTRA_DOCUMENT_SENT", true)
                } else{
                    if(metaData.databaseId == 0) intent.putExtra("EXTRA_DOCUMENT_SENT", true) else intent.putExtra("EXTRA_DOCUMENT_SENT", false)
                }
                intent.putExtra("EXTRA_USE_TEMP_DOCUMENT", false)

                launchForResult(intent, callback)
            }
        }
    }

    /** Opens the metadata screen; its result goes to [callback] (none: ignored). */
    private fun launchForResult(intent: Intent, callback: ((ActivityResult) -> Unit)?) {
        launch(intent) { result -> callback?.invoke(result) }
    }
}

// InvoiceData members under the names this file uses (see the InvoiceData note of area 11).
private val InvoiceData.databaseId get() = version
private val InvoiceData.photoId get() = customer
private val InvoiceData.originalFileName get() = language
private val InvoiceData.sentAt get() = lineCount
