/*
 * Binds the AlreDex metadata screen to its base fragment. The base class gets the layout to
 * inflate, a binding variable id, the fragment's own view model, and the views it works on. Each
 * view is looked up from the current binding on every call rather than cached. So the view getters
 * are only usable while the fragment has a view.
 */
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
import app.databinding.swipeLayout
import app.databinding.docRemoveBtn
import app.databinding.docSendBtn
import app.databinding.sendBtnParent
import app.databinding.docRemoveBtnParent
import app.databinding.typeSwitchView
import app.databinding.detailedView
import app.databinding.simpleView
import app.databinding.blueAmount
import app.databinding.commentTextView

/**
 * Every getter casts binding to AlreDexMetadataBinding. They hold only while getLayoutId
 * inflates that layout; any other binding throws ClassCastException.
 */
class AlreDexMetadataFragment : AlreDexBaseFragment<AlreDexMetadataBinding, AlreDexMetadataViewModel>() {

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes and is the same instance every getter returns.
     */
    private val metadataViewModel by viewModels<AlreDexMetadataViewModel>()

    override fun getLayoutId() = R.layout.blue_fragment_metadata_alredex
    override fun getVariableId() = 4
    override val viewModel get() = metadataViewModel
    override fun getBottomSlideLayout(): BottomSlideLayout = (binding as AlreDexMetadataBinding).swipeLayout
    override fun getRedButton(): CircularProgressButton = (binding as AlreDexMetadataBinding).docRemoveBtn
    override fun getBlueButton(): CircularProgressButton = (binding as AlreDexMetadataBinding).docSendBtn
    /**
     * The amount box is the comment view inside simpleView, while the amount input comes from
     * detailedView, so the two are read from different child bindings.
     */
    override val amountBox: BoxEditText get() = (binding as AlreDexMetadataBinding).simpleView.commentTextView
    override val amountInput: EditText get() = (binding as AlreDexMetadataBinding).detailedView.blueAmount
    override fun getContentHolder(): ViewGroup = (binding as AlreDexMetadataBinding).sendBtnParent
    override val contentLayout: ViewGroup get() = (binding as AlreDexMetadataBinding).docRemoveBtnParent
    override val viewSwitcher: ViewSwitcher get() = (binding as AlreDexMetadataBinding).typeSwitchView
}
