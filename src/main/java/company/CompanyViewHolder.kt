/*
 * Holds the data binding for one company row and sets the holder as the binding's lifecycle owner.
 * Clicks on the row's container go to a CameraButtonClickListener built with this holder.
 */
package company

import app.company.viewmodel.CompanyViewModel
import app.databinding.FrameTextBaseBinding
import app.lifecycle.LifecycleViewHolder
import app.camera2.CameraButtonClickListener

class CompanyViewHolder(val binding: FrameTextBaseBinding) :
    LifecycleViewHolder<CompanyViewModel>(binding.root) {

    companion object {

        const val ITEM_TYPE = 0
    }

    override fun bind(position: Int, payload: CompanyViewModel) {
        binding.setItem(payload)
    }

    init {
        binding.lifecycleOwner = this
        binding.container.setOnClickListener(CameraButtonClickListener(this))
    }
}
