/*
 * Binds the expense metadata screen to its layout and view model. It hands the base fragment the
 * views it needs for sliding, content height, removing and sending.
 */
package app.expense.metadata2

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ExpenseMetadataBinding2
import expense.HiltExpenseMetadataFragment as BaseMetadataFragment
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.expense.sefi.ExpenseMetadataViewModelSeFi
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout

class ExpenseMetadataFragment: BaseMetadataFragment<ExpenseMetadataBinding2, ExpenseMetadataViewModelSeFi>() {

	/**
	 * viewModels() scopes the view model to this fragment, so it lives as long as the fragment
	 * does.
	 */
	override val viewModel: ExpenseMetadataViewModelSeFi by viewModels()

	override fun getLayoutId(): Int = R.layout.blue_fragment_metadata_expense_se_fi

	override fun getSwipeLayout(): BottomSlideLayout = binding.swipeLayout
	/**
	 * Reads measuredHeight, which is zero until the button container has been measured, so only
	 * call this after layout.
	 */
	override fun getContentHeight(): Int = binding.buttonContainer.measuredHeight
	override fun getRemoveButton(): CircularProgressButton = binding.docRemoveBtn
	override fun getSendButtonParent(): ViewGroup = binding.sendBtnParent
	override fun getSendButton(): CircularProgressButton = binding.docSendBtn

	override fun getVariableId(): Int
		{
			return 4
		}

}
