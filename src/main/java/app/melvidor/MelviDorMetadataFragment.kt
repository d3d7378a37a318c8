/*
 * Supplies a metadata screen's views and settings to its base fragment. Whether the screen can
 * save is delegated to the view model. Each view hook reads the current binding on every call
 * instead of caching a view, so the hooks work only while a binding exists. A fixed layout
 * resource and layout type identify the screen.
 */
package app.melvidor

import adapter.holder.DisposableViewModel
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import app.databinding.MelviDorSeBinding
import app.databinding.swipeLayout
import app.databinding.docRemoveBtn
import app.databinding.docSendBtn
import app.databinding.sendBtnParent
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.melvidor.se.MelviDorMetadataViewModelSe
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout

/**
 * Every view accessor casts requireBinding() to MelviDorSeBinding, so any other binding type
 * throws ClassCastException.
 */
class MelviDorMetadataFragment : BaseMetadataFragment() {

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    override val viewModel: MelviDorMetadataViewModelSe by viewModels()

    override fun canSave(): Boolean {
        return viewModel.canSave()
    }

    override fun getSwipeLayout(): BottomSlideLayout {
        return (requireBinding() as MelviDorSeBinding).swipeLayout
    }

    override fun getSendBtnHeight(): Int {
        // Reads the container's last measured height, which is 0 until the container has been
        // measured.
        return (requireBinding() as MelviDorSeBinding).contentContainer.measuredHeight
    }


    override fun getRemoveButton(): CircularProgressButton = (requireBinding() as MelviDorSeBinding).docRemoveBtn


    override fun getSendBtnParent(): ViewGroup =
        (requireBinding() as MelviDorSeBinding).sendBtnParent


    override fun getSendButton(): CircularProgressButton = (requireBinding() as MelviDorSeBinding).docSendBtn

    override fun getLayoutType(): Int = 4

    @LayoutRes
    override fun getLayoutResId() = R.layout.blue_fragment_metadata_melvidor_se


}
