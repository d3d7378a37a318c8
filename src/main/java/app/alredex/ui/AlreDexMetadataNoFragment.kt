/*
 * Fragment for the AlreDex metadata form that gives a Hilt base fragment its layout, view model
 * and binding views. Back navigation passes through canGoBack. That method lets documents that are
 * neither invoices nor credit notes leave freely. It blocks invoices and credit notes that have no
 * currency, and otherwise fills a default amount before deferring to the base class. The other
 * overrides expose views from the AlreDexBaseBinding, so the base can drive the buttons, the
 * bottom slide layout and the amount fields.
 */
package app.alredex.ui

import android.view.ViewGroup
import android.widget.EditText
import android.widget.ViewSwitcher
import androidx.fragment.app.viewModels
import app.databinding.AlreDexBaseBinding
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
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.alredex.no.AlreDexMetadataViewModelNo
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import com.torrinex.blue.ui.custom.box.BoxEditText
import app.callbacks.SnackbarHelper

class AlreDexMetadataNoFragment : HiltBaseViewModelFragment<AlreDexBaseBinding, AlreDexMetadataViewModelNo>() {

    override fun getLayoutId(): Int
        = R.layout.blue_fragment_metadata_alredex_no

    override fun getVariableId(): Int
        = 4

    override val viewModel: AlreDexMetadataViewModelNo by viewModels<AlreDexMetadataViewModelNo>()

    /**
     * Returns true early for documents that are neither invoice nor credit note, so the base class
     * check and the default amount are skipped for them.
     */
    override fun canGoBack(): Boolean {
        if (!viewModel.isInvoiceOrCreditNote()) {
            return true
        }

        // Without a currency, back is refused and a snackbar is shown if the view still exists;
        // with no view it is refused silently.
        if (!viewModel.hasCurrency()) {

            view?.let {
                SnackbarHelper.show(it, R.string.torrinex_blue_alredex_not_set_org_num, it, 0)
            }

            return false
        }

        // Runs before super.canGoBack(), so the default amount is already set whatever the base
        // class decides.
        viewModel.setDefaultAmount()

        return super.canGoBack()
    }

    /**
     * Each view getter casts binding to AlreDexBaseBinding, so the layout must produce that
     * binding type or the cast throws.
     */
    override val amountInput: EditText
        get() = (binding as AlreDexBaseBinding).detailedView.blueAmount

    override fun getBottomSlideLayout(): BottomSlideLayout
        = (binding as AlreDexBaseBinding).bottomSlideLayout

    override fun getRedButton(): CircularProgressButton
        = (binding as AlreDexBaseBinding).docRemoveBtn

    override fun getContentHolder(): ViewGroup
        = (binding as AlreDexBaseBinding).buttonLayout

    override fun getBlueButton(): CircularProgressButton
        = (binding as AlreDexBaseBinding).docSendBtn

    /**
     * Returns the remove button's parent container, which is a different container from the
     * buttonLayout returned by getContentHolder.
     */
    override val contentLayout: ViewGroup
        get() = (binding as AlreDexBaseBinding).docRemoveBtnParent

    override val viewSwitcher: ViewSwitcher
        get() = (binding as AlreDexBaseBinding).typeSwitchView

    override val amountBox: BoxEditText
        get() = (binding as AlreDexBaseBinding).simpleView.commentTextView
}
