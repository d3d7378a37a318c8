/*
 * Supplies BaseMetadataFragment with the administration screen's layout, its view model, the views
 * taken from the binding, and a step count of 4.
 */
package ui.metadata.administration

import android.view.ViewGroup

import androidx.fragment.app.viewModels

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import app.databinding.AdministrationNoBinding
import app.databinding.swipeLayout
import app.databinding.docRemoveBtn
import app.databinding.docSendBtn
import app.databinding.sendBtnParent

import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.administration.no.AdministrationMetadataViewModelNo
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout

class AdministrationMetadataFragment : BaseMetadataFragment() {
    /**
     * viewModels() creates the view model lazily on first access and scopes it to this fragment.
     * The viewModel property exposes it to the base class.
     */
    private val metadataViewModel: AdministrationMetadataViewModelNo by viewModels()

    override val viewModel get() = metadataViewModel

    override fun getLayoutResId(): Int = R.layout.blue_fragment_metadata_administration_no

    override fun getSwipeLayout(): BottomSlideLayout = binding.swipeLayout

    /**
     * measuredHeight is 0 until the container has been measured, so callers get a real height only
     * after layout.
     */
    override fun getContentHeight(): Int = binding.container.measuredHeight

    override fun getSendButton(): CircularProgressButton = binding.docSendBtn

    override fun getRemoveButton(): CircularProgressButton = binding.docRemoveBtn

    override fun getSendButtonParent(): ViewGroup = binding.sendBtnParent

    override fun getStepCount(): Int = 4

}
