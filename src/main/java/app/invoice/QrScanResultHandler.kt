/*
 * Handles the result of the QR scan activity for an expense form. The scanned text is stored on
 * the invoice and decoded through the user session. Any decoded fields are copied into the
 * invoice, the form is refreshed, and a long snackbar is shown. The private qrCodeMessage property
 * stores the text in the invoice's projectId.
 */
package app.invoice

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.databinding.ViewDataBinding
import com.google.android.material.snackbar.Snackbar
import com.torrinex.blue.expense.R
import invoice.InvoiceData

class QrScanResultHandler(private val fragment: ExpenseFormFragment<ViewDataBinding, DocumentViewModel>) : (ActivityResult) -> Unit {
    override fun invoke(activityResult: ActivityResult) {
        val result = activityResult.data
        val message = result?.extras
        // A cancelled scan, or a result without extras, does nothing at all, not even the
        // snackbar.
        if (activityResult.resultCode == Activity.RESULT_OK && message != null) {
            val viewModel = fragment.viewModel
            val qrCodeMessage = message.getString("QR_CODE_MESSAGE")
            if (qrCodeMessage != null) {
                viewModel.invoice.qrCodeMessage = qrCodeMessage
                val sanitizedData = viewModel.userSession.decodeQr(qrCodeMessage)
                viewModel.qrScanData = sanitizedData
                // When decodeQr returns null, the raw text and a null qrScanData are kept and no
                // fields are copied, but refreshFields still runs.
                sanitizedData?.updateFieldsIn(viewModel.invoice)
                viewModel.refreshFields()
            }

            // The snackbar appears even when QR_CODE_MESSAGE was missing, and it is skipped only
            // when the fragment has no view.
            val view = fragment.view
            if (view != null) {
                Snackbar.make(
                    view,
                    R.string.torrinex_blue_toast_read_from_qr,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }
}

/** The scanned QR text is kept as the document's UsingQRString (see quaveren/BasicMetadataConverter). */
private var InvoiceData.qrCodeMessage: String?
    get() = projectId
    set(value) {
        projectId = value
    }
