/*
 * Hands a shared ObservableFields to the data binding as its view model as soon as it is
 * constructed.
 */
package app.amount

import app.databinding.SingleTextBinding

class BindingController(

        private val binding: SingleTextBinding,

        private val observers: ObservableFields

        ) {

    init {
        binding.viewModel = observers
    }
}
