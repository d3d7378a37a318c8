/*
 * Header row holder that binds its Section as the view model and sets that Section's title on each
 * bind.
 */
package ui.sections

import adapter.holder.PayloadViewHolder
import app.databinding.AbstractViewModelBinding

class SectionHeaderHolder(binding: AbstractViewModelBinding, section: Section) : PayloadViewHolder<String>(binding.root) {
    val section: Section

    init {
        this.section = section
        binding.setViewModel(section)
    }

    override fun bind(position: Int, payload: String) {
        section.title = payload
    }
}
