/*
 * Handles the result of a company-switch screen. On RESULT_OK it clears the view model's state,
 * reloads the company, counts and list, and refreshes the menu. When the result carries a company
 * name, it also sets that name on the activity and shows it in a long Snackbar.
 */
package app.main.inject

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.google.android.material.snackbar.Snackbar
import com.torrinex.blue.expense.R
import com.torrinex.blue.main.MainAppActivity
import app.databinding.anchorView

internal class SwitchedCompanyHandler(private val activity: MainAppActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.clearState()
            activity.viewModel.loadCompany()
            activity.viewModel.refreshCounts()
            activity.viewModel.refreshList()
            activity.mainMenuController.refresh()

            // Name of the company switched to, if any
            val companyName = result.data?.getStringExtra("EXTRA_SWITCHED_COMPANY_NAME")
            // A null data intent or a missing extra skips both the name update and the Snackbar,
            // but the reloads above have already run.
            if (companyName != null) {
                activity.setCompanyName(companyName)

                val anchor = activity.mainBarController.mBinder.anchorView
                val message = activity.getString(R.string.message_switched_company, companyName)

                // The Snackbar appears only when the main bar's binder provides an anchor view.
                if (anchor != null && message != null) {
                    Snackbar.make(
                        anchor,  // Parent view
                        message,  // Message to show
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
