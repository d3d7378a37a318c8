package app.document

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes

import androidx.databinding.ViewDataBinding

import app.callbacks.ObserverDispatcher
import base.fragment.BaseFragment
import invoice.InvoiceData

abstract class DetailsFragment<T : ViewDataBinding, V : DetailsViewModel<M>, M : InvoiceData> : BaseFragment<T, V>() {

    override val trackingName: String get() {
        return "Details screen"
    }

    /** Public, so the screen's helpers (actions, observers, result handlers) reach the view model. */
    public abstract override val viewModel: V

    @JvmName("detailsViewModel")
    fun getViewModel(): V = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so state events stop once this view is destroyed.
        viewModel.pendingState.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    fun resetFocus() {
        // Makes the view focusable first; requestFocus has no effect on a view that cannot take
        // focus.
        binding.root.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    abstract fun onSendDocument()

    abstract fun onRemoveDocument()

    abstract fun onSaveDocument()

    abstract fun onRetrySendMessage(type: Int)

    abstract fun onSendFailed(@StringRes messageResId: Int)

    abstract fun onStateChanged(state: Int)

    /*
     * The document states the screen observes (pendingState), each handed to its step above: a
     * first send went through, an update went through, the document was removed, or the send,
     * update or removal failed.
     */
    fun onDocumentEmpty() = onSaveDocument()

    fun onDocumentReady() = onSendDocument()

    fun onDocumentPending() = onRemoveDocument()

    fun onDocumentSendFailed(errorCode: Int) = onRetrySendMessage(errorCode)

    fun onDocumentUpdateFailed(@StringRes messageResId: Int) = onSendFailed(messageResId)

    fun onDocumentDeleteFailed(@StringRes messageResId: Int) = onStateChanged(messageResId)

    /**
     * Allows back navigation by default; subclasses override it to block navigation.
     */
    open fun canGoBack(): Boolean {
        return true
    }

}
