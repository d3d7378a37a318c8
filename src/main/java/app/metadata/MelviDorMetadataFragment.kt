/*
 * Connects the metadata screen to its view model and gives the base fragment the views it drives:
 * the swipe layout, the content height, and the remove and send buttons, all read from the
 * inflated binding. Saving is allowed only when the view model reports valid input.
 */
package app.metadata

import android.view.ViewGroup
import adapter.holder.DisposableViewModel
import androidx.fragment.app.viewModels
import app.databinding.MelviDorFiBinding
import app.databinding.swipeLayout
import app.databinding.docRemoveBtn
import app.databinding.docSendBtn
import app.databinding.sendBtnParent
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.melvidor.fi.MelviDorMetadataViewModelFi
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout

/**
 * Every binding cast assumes getLayoutRes inflates an MelviDorFiBinding. Any other layout makes
 * these getters throw ClassCastException.
 */
class MelviDorMetadataFragment : MetadataFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it is created on first access and survives
     * configuration changes.
     */
    override val viewModel: MelviDorMetadataViewModelFi by viewModels()

    override fun getMetadataViewModel(): DisposableViewModel =
        viewModel

    override fun canSave() = viewModel.isInputValid()

    override fun getSwipeLayout(): BottomSlideLayout =
        (binding as MelviDorFiBinding).swipeLayout

    /**
     * measuredHeight is zero until the content layout has been measured, so calls made before
     * layout get 0.
     */
    override fun getBottomHeight(): Int =
        (binding as MelviDorFiBinding).contentLayout.measuredHeight

    override fun getInitialState(): Int = 4

    override fun getRemoveButton(): CircularProgressButton =
        (binding as MelviDorFiBinding).docRemoveBtn

    override fun getSendButtonParent(): ViewGroup =
        (binding as MelviDorFiBinding).sendBtnParent

    override fun getSendButton(): CircularProgressButton =
        (binding as MelviDorFiBinding).docSendBtn

    override fun getLayoutRes() = R.layout.blue_fragment_metadata_melvidor_fi
}
