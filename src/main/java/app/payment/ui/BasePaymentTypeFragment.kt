/*
 * Base for payment-type screens. It takes the payment method from the "PAYMENT_TYPE" fragment
 * result, stores it in the view model and refreshes the card row. Once the view exists, it
 * subscribes to the view model's payment type events.
 */
package app.payment.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.callbacks.ObserverDispatcher
import app.metadata.melvidor.MelviDorMetadataFragment
import app.ui.fragment.FragmentResults
import paymentmethod.PaymentMethod
import app.dialog.TypePickerLauncher

abstract class BasePaymentTypeFragment<T : ViewDataBinding, V : PaymentTypeViewModel> : MelviDorMetadataFragment<T, V>() {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        if (requestKey == "PAYMENT_TYPE") {
            val value = result.getInt("EXTRA_TYPE", -1)
            // PaymentMethod.NONE is turned into null, so the document carries no payment type at
            // all.
            if (value == PaymentMethod.NONE.value) {
                viewModel.setSelectedType(null)
            } else {
                viewModel.setSelectedType(value)
            }
            // Card visibility depends on the payment type just set, so it is recomputed here.
            viewModel.cardVisibility.set(viewModel.computeCardVisibility())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentResults.publishResult(this, this, "PAYMENT_TYPE")
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.paymentTypeEvents.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    /** The picker of the payment method. */
    val typePickerController: TypePickerLauncher
        get() = timePickerController

    fun hideKeyboard() = dismissCurrentScreen()
}
