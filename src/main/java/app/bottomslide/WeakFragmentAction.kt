package app.bottomslide

import androidx.databinding.ViewDataBinding
import invoice.InvoiceData
import java.lang.ref.WeakReference

/**
 * Runs once the send button's loading animation has started: hides the keyboard, then sends (or
 * updates) the document.
 */
class WeakFragmentAction(
        val fragment: DocumentViewerFragment<ViewDataBinding, DocumentDetailsViewModel<InvoiceData>, InvoiceData>
) : () -> Unit {

    override operator fun invoke() {

        WeakReference(fragment).get()?.apply {
            dismissCurrentScreen()
            getViewModel().onUpdate()
        }
    }
}
