package ui.sections

import adapter.holder.PayloadViewHolder
import app.databinding.AbstractViewModelBinding

/**
 * Binds the given section as the view model of the header layout.
 */
class SectionHeaderHolder(binding: AbstractViewModelBinding, section: Section) : PayloadViewHolder<String>(binding.root) {
    private val section: Section

    init {
        this.section = section
        binding.viewModel = section
    }
}
