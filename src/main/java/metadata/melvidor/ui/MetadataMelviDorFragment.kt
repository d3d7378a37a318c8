/*
 * Supplies MetadataFragment's hooks from the MelviDor metadata layout and a fragment-scoped
 * MelviDorMetadataViewModel. Validity checks go to the view model, while the swipe, remove and
 * send views come from this fragment's binding.
 */
package metadata.melvidor.ui

import androidx.fragment.app.viewModels
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel
import app.databinding.MelviDorMetadataBinding
import app.databinding.swipeLayout
import app.databinding.docRemoveBtn
import app.databinding.docSendBtn
import app.databinding.sendBtnParent

class MetadataMelviDorFragment : MetadataFragment() {

    /**
     * viewModels() creates the view model lazily on first access, scoped to this fragment, and
     * keeps it across configuration changes.
     */
    override val viewModel: MelviDorMetadataViewModel by viewModels()

    override fun getMetadataViewModel() = viewModel

    override fun isDocumentValid() = viewModel.isMetadataValid()

    override fun getSwipeLayout() = binding.swipeLayout

    /**
     * Uses the content layout's measured height, which is zero until the view has been through a
     * measure pass.
     */
    override fun getBottomHeight() = binding.contentLayout.measuredHeight

    override fun getRemoveButton() = binding.docRemoveBtn

    override fun getSendButtonParent() = binding.sendBtnParent

    override fun getSendButton(): CircularProgressButton = binding.docSendBtn

    override fun getPresentation(): Int = 4

    override fun getLayoutResId(): Int = R.layout.blue_fragment_metadata_melvidor
}
