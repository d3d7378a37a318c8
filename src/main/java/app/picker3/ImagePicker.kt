/*
 * Launcher contract that opens an image picker with optional invoice data and passes the
 * ActivityResult to an optional callback.
 */
package app.picker3

import activity.result.ResultLauncher

import invoice.InvoiceData
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity

interface ImagePicker : ResultLauncher {
    fun launchPicker(fragmentManager: FragmentActivity, invoiceData: InvoiceData?, callback: ((ActivityResult) -> Unit)?)
}
