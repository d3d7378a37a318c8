package app.bottomslide

import androidx.databinding.ViewDataBinding
import invoice.InvoiceData
import java.lang.ref.WeakReference

/**
 * Runs after the send animation to close the screen and then refresh the view model.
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
