/*
 * Callback passed to a button's revertAnimation: it unlocks the fragment's screen, then shows the
 * message in a dismissible snackbar.
 */
package app.bottomslide

import androidx.databinding.ViewDataBinding
import invoice.InvoiceData

class ShowErrorRunnable(
        val fragment: DocumentViewerFragment<ViewDataBinding, DocumentDetailsViewModel<InvoiceData>, InvoiceData>,
        val messageResId: Int
) : () -> Unit {

    override operator fun invoke() {
        fragment.unlockScreen()
        fragment.showSnackMessageWithAction(messageResId)
    }
}
