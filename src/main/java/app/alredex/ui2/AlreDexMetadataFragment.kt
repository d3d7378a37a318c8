/*
 * Supplies the metadata screen's views and view model to AlreDexBaseFragment by overriding its
 * accessors, and decides whether back navigation may go ahead. Each view accessor reads a fixed
 * child of the binding on every call instead of caching it. canGoBack checks the document type and
 * then the currency. Only for an invoice or credit note that has a currency does it set a default
 * amount and then defer to the base check.
 */
package app.alredex.ui2

import android.view.ViewGroup
import android.widget.EditText
import android.widget.ViewSwitcher

import androidx.fragment.app.viewModels

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import com.google.android.material.snackbar.Snackbar
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.alredex.se.AlreDexMetadataViewModelSe
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import com.torrinex.blue.ui.custom.box.BoxEditText

import app.databinding.AlreDexMetadataBindingBase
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

class AlreDexMetadataFragment : AlreDexBaseFragment<AlreDexMetadataBindingBase, AlreDexMetadataViewModelSe>() {
    /**
     * Scoped to this fragment by viewModels(); viewModel2 returns this same instance, so both
     * names share one state.
     */
    override val viewModel: AlreDexMetadataViewModelSe by viewModels()
    override fun canGoBack(): Boolean {
        return when {
            // Documents other than invoices or credit notes may leave at once, with no default
            // amount applied.
            !viewModel.isInvoiceOrCreditNote -> true
            !viewModel.hasCurrency -> {
                // The message is shown only while the fragment has a view, but the back step is
                // blocked either way.
                view?.let {
                    Snackbar.make(it, R.string.torrinex_blue_alredex_not_set_org_num, Snackbar.LENGTH_LONG).show()
                }
                false
            }
            else -> {
                // The default amount is set before the base check runs, so it is applied even when
                // super.canGoBack() returns false.
                viewModel.setDefaultAmount()
                super.canGoBack()
            }
        }
    }

    /**
     * Every view getter casts binding to AlreDexMetadataBindingBase. A binding of another type
     * throws ClassCastException.
     */
    override val viewSwitcher: ViewSwitcher
        get() {
            return (binding as AlreDexMetadataBindingBase).typeSwitchView
        }

    override val viewModel2: AlreDexMetadataViewModelSe
        get() {
            return viewModel
        }

    override fun getVariableId(): Int
        {
            return 4
        }

    override fun getLayoutId(): Int
        {
            return R.layout.blue_fragment_metadata_alredex_se
        }

    /**
     * amountInput and amountBox come from two different sub-bindings, detailedView and simpleView.
     */
    override val amountInput: EditText
        get() {
            return (binding as AlreDexMetadataBindingBase).detailedView.blueAmount
        }

    override val amountBox: BoxEditText
        get() {
            return (binding as AlreDexMetadataBindingBase).simpleView.commentTextView
        }

    /**
     * The send button serves as the blue button and the remove button as the red one.
     */
    override fun getBlueButton(): CircularProgressButton
        {
            return (binding as AlreDexMetadataBindingBase).docSendBtn
        }

    override fun getRedButton(): CircularProgressButton
        {
            return (binding as AlreDexMetadataBindingBase).docRemoveBtn
        }

    /**
     * The content holder is the send button's parent, while contentLayout is the remove button's
     * parent.
     */
    override fun getContentHolder(): ViewGroup
        {
            return (binding as AlreDexMetadataBindingBase).sendBtnParent
        }

    override val contentLayout: ViewGroup
        get() {
            return (binding as AlreDexMetadataBindingBase).docRemoveBtnParent
        }

    override fun getBottomSlideLayout(): BottomSlideLayout
        {
            return (binding as AlreDexMetadataBindingBase).swipeLayout
        }
}
