/*
 * Ties the expense metadata screen to its layout and a view model scoped to this fragment, and
 * gives the base fragment the views it drives: swipe layout, remove and send progress buttons, the
 * send button's container and the content height. Every accessor casts the binding to
 * ExpenseMetadataBinding, so a binding of another type throws ClassCastException.
 */
package expense

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.expense.main.ExpenseMetadataViewModel
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import app.databinding.ExpenseMetadataBinding
import adapter.holder.DisposableViewModel

class ExpenseMetadataFragment : HiltExpenseMetadataFragment<ExpenseMetadataBinding, ExpenseMetadataViewModel>() {

    override fun getLayoutId(): Int =
        R.layout.blue_fragment_metadata_expense

    override val viewModel: ExpenseMetadataViewModel by viewModels({ this })

    override fun getVariableId(): Int =
        4

    override fun getSwipeLayout(): BottomSlideLayout {
        return (binding as ExpenseMetadataBinding).swipeLayout
    }

    /**
     * Zero until the content layout has been measured.
     */
    override fun getContentHeight(): Int {
        return (binding as ExpenseMetadataBinding).contentLayout.measuredHeight
    }

    override fun getRemoveButton(): CircularProgressButton {
        return (binding as ExpenseMetadataBinding).docRemoveBtn
    }

    override fun getSendButtonParent(): ViewGroup {
        return (binding as ExpenseMetadataBinding).sendBtnParent
    }

    override fun getSendButton(): CircularProgressButton {
       return (binding as ExpenseMetadataBinding).docSendBtn
    }
}
