package alredex

import android.view.ViewGroup
import android.widget.EditText
import android.widget.ViewSwitcher
import androidx.fragment.app.viewModels
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import com.torrinex.blue.ui.custom.box.BoxEditText
import app.databinding.AlreDexMetadataBinding

/**
 * Every getter casts binding to AlreDexMetadataBinding. They hold only while getLayoutId
 * inflates that layout; any other binding throws ClassCastException.
 */
class AlreDexMetadataFragment : AlreDexBaseFragment() {

    /**
     * The view model is scoped to this fragment, and the watchers and observers in this package
     * write into it.
     */
    private val metadataViewModel by viewModels<AlreDexMetadataViewModel>()

    override fun getLayoutId() = R.layout.blue_fragment_metadata_alredex
    override fun getVariableId() = 4
    override fun getViewModel() = metadataViewModel
    override fun getBottomSlideLayout(): BottomSlideLayout = (binding as AlreDexMetadataBinding).swipeLayout
    override fun getRedButton(): CircularProgressButton = (binding as AlreDexMetadataBinding).docRemoveBtn
    override fun getBlueButton(): CircularProgressButton = (binding as AlreDexMetadataBinding).docSendBtn
    override fun getAmountBox(): BoxEditText = (binding as AlreDexMetadataBinding).simpleView.commentTextView
    override fun getAmountInput(): EditText = (binding as AlreDexMetadataBinding).detailedView.blueAmount
    override fun getContentHolder(): ViewGroup = (binding as AlreDexMetadataBinding).sendBtnParent
    override fun getContentLayout(): ViewGroup = (binding as AlreDexMetadataBinding).docRemoveBtnParent
    override fun getViewSwitcher(): ViewSwitcher = (binding as AlreDexMetadataBinding).typeSwitchView
}
