/*
 * Supplies a shared base fragment with what it needs from one fixed layout: the swipe layout, the
 * send and remove progress buttons, the send button's container and the measured height of the
 * content area. Each accessor casts the binding to AdministrationFiBinding, so a binding of any
 * other type makes it throw ClassCastException.
 */
package administration

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.administration.fi.AdministrationMetadataViewModelFi
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import app.databinding.AdministrationFiBinding
import adapter.holder.DisposableViewModel
import app.databinding.swipeLayout
import app.databinding.docRemoveBtn
import app.databinding.docSendBtn
import app.databinding.sendBtnParent

class AdministrationMetadataFragment : HiltUiFragment<AdministrationFiBinding, AdministrationMetadataViewModelFi>() {

    override fun getLayoutId(): Int
        = R.layout.blue_fragment_metadata_administration_fi

    override fun getVariableId(): Int
        = 4

    /**
     * Passing the fragment itself as owner scopes the view model to this fragment rather than to
     * its activity.
     */
    override val viewModel : AdministrationMetadataViewModelFi by viewModels<AdministrationMetadataViewModelFi>({this})

    override fun getSwipeLayout(): BottomSlideLayout {
        return (binding as AdministrationFiBinding).swipeLayout
    }

    override fun getSendButtonParent(): ViewGroup {
        return (binding as AdministrationFiBinding).sendBtnParent
    }

    override fun getRemoveButton(): CircularProgressButton {
        return (binding as AdministrationFiBinding).docRemoveBtn
    }

    override fun getSendButton(): CircularProgressButton {
        return (binding as AdministrationFiBinding).docSendBtn
    }

    /**
     * measuredHeight stays 0 until the content layout has gone through a measure pass.
     */
    override fun getListHeight(): Int =
        (binding as AdministrationFiBinding).contentLayout.measuredHeight

}
