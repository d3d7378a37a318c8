package app.document

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import app.callbacks.ObserverDispatcher
import base.fragment.BaseFragment
import invoice.InvoiceData

abstract class DetailsFragment<T : ViewDataBinding, V : DetailsViewModel<M>, M : InvoiceData> : BaseFragment<T, V>() {

    override fun getTrackingName(): String {
        return "Details screen"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so state events stop once this view is destroyed.
        viewModel.pendingState.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    fun resetFocus() {
        // Makes the view focusable first; requestFocus has no effect on a view that cannot take
        // focus.
        binding.q.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    abstract fun onRetry()

    abstract fun onDelete()

    abstract fun onSave()

    abstract fun onTypeSelected(documentType: Int)

    abstract fun onPageChanged(position: Int)

    abstract fun onStateChanged(state: Int)

    /**
     * Allows back navigation by default; subclasses override it to block navigation.
     */
    open fun canGoBack(): Boolean {
        return true
    }

}
