/*
 * Connects the AlreDex metadata screen to its base fragment and decides whether the user may leave
 * it. Each abstract hook of the base class (the bottom slide layout, the two progress buttons, the
 * content holder, the amount box and input, the content layout and the view switcher) returns a
 * view from the generated binding. These getters read `binding` anew on each call rather than
 * keeping their own references.
 */
package app.alredex

import android.view.ViewGroup
import android.widget.EditText
import android.widget.ViewSwitcher
import androidx.fragment.app.viewModels
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.google.android.material.snackbar.Snackbar
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import com.torrinex.blue.ui.custom.box.BoxEditText
import app.databinding.AbstractAlreDexMetadataBinding2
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

class AlreDexMetadataFragment: AlreDexFragment<AbstractAlreDexMetadataBinding2, AlreDexMetadataViewModelWithExtraData>(){

    /**
     * The view model is created lazily on first access and scoped to this fragment.
     */
    override val viewModel: AlreDexMetadataViewModelWithExtraData by viewModels()

    override fun getBottomSlideLayout(): BottomSlideLayout
        = binding.bottomSlideLayout

    override fun getRedButton(): CircularProgressButton
        = binding.secondButton

    override fun getContentHolder(): ViewGroup
        = binding.buttonContainer

    override fun getBlueButton(): CircularProgressButton
        = binding.firstButton

    /**
     * The box comes from the simple sub-layout and the input from the detailed one, so both belong
     * to the same inflated layout.
     */
    override val amountBox: BoxEditText
        get() = binding.simpleView.commentTextView

    override val amountInput: EditText
        get() = binding.detailedView.blueAmount

    override val contentLayout: ViewGroup
        get() = binding.docRemoveBtnParent

    override val viewSwitcher: ViewSwitcher
        get() = binding.typeSwitchView

    override fun getVariableId(): Int
        = 4

    override fun getLayoutId(): Int
        = R.layout.blue_fragment_metadata_alredex_nl

    /**
     * Checks run in order, and the first one that matches decides the result.
     */
    override fun canGoBack(): Boolean {
        return when {
            // Documents that are neither invoice nor credit note may leave at once, with no
            // default amount applied.
            viewModel.isInvoiceOrCreditNote().not() -> true
            viewModel.hasCurrency().not() -> {
                // If the view is already gone, no snackbar is shown, but leaving is still refused.
                view?.let {
                    Snackbar.make(
                        it,
                        R.string.torrinex_blue_alredex_not_set_org_num,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                false
            }
            else -> {
                // The default amount is set before the base check runs, so it is applied even if
                // that check then refuses.
                viewModel.setDefaultAmount()
                super.canGoBack()
            }
        }
    }
}
