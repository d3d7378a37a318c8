/*
 * Gives the base metadata fragment this screen's layout, view model and the views it drives, all
 * read from the inflated binding.
 */
package app.metadata2

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.MelviDorNoBinding
import app.databinding.swipeLayout
import app.databinding.docRemoveBtn
import app.databinding.docSendBtn
import app.databinding.sendBtnParent
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.melvidor.no.MelviDorMetadataViewModelNo
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout

class MelviDorMetadataFragment : BaseMetadataFragment() {

    override val viewModel by viewModels<MelviDorMetadataViewModelNo>()

    /**
     * The view model decides whether the screen can be edited, not the fragment.
     */
    override fun isEditable() = viewModel.canEdit()

    /**
     * These casts need the layout from getLayoutResId to inflate an MelviDorNoBinding;
     * otherwise they throw.
     */
    override fun getSwipeLayout(): BottomSlideLayout = (binding as MelviDorNoBinding).swipeLayout

    /**
     * The measured height is zero until the container has gone through a measure pass, so callers
     * get a real value only after layout.
     */
    override fun getHeaderHeight(): Int =
        (binding as MelviDorNoBinding).contentContainer.getMeasuredHeight()

    override fun getRemoveButton(): CircularProgressButton =
        (binding as MelviDorNoBinding).docRemoveBtn

    override fun getSendButtonParent(): ViewGroup =  (binding as MelviDorNoBinding).sendBtnParent
    override fun getSendButton(): CircularProgressButton = (binding as MelviDorNoBinding).docSendBtn

    override fun getLayoutResId(): Int = R.layout.blue_fragment_metadata_melvidor_no

    override fun getDialogStyle(): Int = 4
}
