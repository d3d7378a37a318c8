/*
 * Pairs one row's binding with its view model, attaching the model once at construction.
 */
package app.evrilin

import app.databinding.AbstractSingleTextBinding

class CaseViewHolder(
    val binding: AbstractSingleTextBinding,
    val viewModel: CaseItemViewModel
) {

    init {
        binding.viewModel = viewModel
    }
}
