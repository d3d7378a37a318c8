package app.expense.metadata2

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ExpenseMetadataBinding2
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.expense.sefi.ExpenseMetadataViewModelSeFi
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout

/**
 * Fragment for the SE/FI expense metadata layout, with four columns.
 */
class ExpenseMetadataFragment: BaseMetadataFragment<ExpenseMetadataViewModelSeFi, ExpenseMetadataBinding2>() {

	/**
	 * viewModels() scopes this view model to the fragment, not the activity.
	 */
	override val viewModel: ExpenseMetadataViewModelSeFi by viewModels()

	override val layoutId: Int get() = R.layout.blue_fragment_metadata_expense_se_fi

	override val swipeLayout: BottomSlideLayout get() = binding.swipeLayout
	/**
	 * measuredHeight is zero until the container has been measured.
	 */
	override val contentHeight: Int get() = binding.buttonContainer.measuredHeight
	override val removeButton: CircularProgressButton get() = binding.docRemoveBtn
	override val sendButtonParent: ViewGroup get() = binding.sendBtnParent
	override val sendButton: CircularProgressButton get() = binding.docSendBtn

	override val columnCount: Int
		get() {
			return 4
		}

}
