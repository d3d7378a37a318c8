/*
 * Ties one country row to its view model by handing that model to the row binding once, in init.
 */
package app.countries

import adapter.holder.GenericViewHolder
import app.databinding.ItemHeaderBindingBase
import model.Country

internal class CountryViewHolder(
    binding: ItemHeaderBindingBase,
    val viewModel: CountryItemViewModel
) :
    GenericViewHolder<Country, String>(binding.root) {

    init {
        binding.setItem(viewModel)
    }
}
