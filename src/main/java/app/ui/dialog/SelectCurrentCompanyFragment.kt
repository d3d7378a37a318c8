/*
 * Dialog that lists the user's companies and lets one be chosen as current, wiring row selection
 * to the view model's currentCompanyName. The host context must implement LoginResultHandler,
 * which onAttach checks, and currentCompanyAdapter must be assigned before onViewCreated runs. The
 * list is filled from the repository before the RecyclerView is set up, and the confirm button
 * listener and the name observer both receive this fragment.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ObserverDispatcher
import app.camera2.CameraButtonClickListener
import app.databinding.SelectCompanyBinding
import app.login.state.LoginResultHandler
import app.ui.divider.ListDividerDecoration
import com.torrinex.blue.companies.select.current.SelectCurrentCompanyViewModel
import com.torrinex.blue.expense.R
import currentcompany.CurrentCompanyAdapter
import java.util.LinkedList

class SelectCurrentCompanyFragment : InjectableDialogFragment<SelectCompanyBinding, SelectCurrentCompanyViewModel>() {
    lateinit var loginCallback : LoginResultHandler
    lateinit var currentCompanyAdapter: CurrentCompanyAdapter
    override val viewModel: SelectCurrentCompanyViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a LoginResultHandler fails here: the original exception is
            // printed and a new ClassCastException with a clearer message is thrown, so the dialog
            // cannot attach.
            loginCallback = context as LoginResultHandler
        } catch (e: ClassCastException) {
            println(e.toString())
            throw ClassCastException("$context must implement LoginCallback interface.")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each company is wrapped by companyStorage.create; its callback writes a non-null id into
        // currentCompanyName and ignores null.
        currentCompanyAdapter.updateItems(
                viewModel.companyRepository
                        .getCompanies()
                        .mapTo(LinkedList()) { viewModel.companyStorage.create(it) { id -> id?.let { viewModel.currentCompanyName.value = it } } }
        )
        binding.companyList.apply {
            layoutManager = LinearLayoutManager(this@SelectCurrentCompanyFragment.context)
            itemAnimator = DefaultItemAnimator()
            val fragmentResources = this@SelectCurrentCompanyFragment.resources
            // divider: 0.5dp stroke, 16dp left offset, no divider after the last row
            addItemDecoration(
                    ListDividerDecoration(Paint().apply {
                        color = fragmentResources.getColor(R.color.archive_item_divider_gray, null)
                        // The dp value is truncated to whole pixels: at density 3, 0.5dp is 1.5px
                        // and becomes 1px, and at density 1 it becomes 0.
                        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, fragmentResources.displayMetrics).toInt().toFloat()
                    }).apply {
                        leftOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, fragmentResources.displayMetrics).toInt()
                        lastRowExcluded = true
                    }
            )
            adapter = currentCompanyAdapter
        }
        binding.confirmButton.setOnClickListener(CameraButtonClickListener(this))
        // Bound to the view lifecycle, so updates stop when the view is destroyed even while the
        // dialog object lives on.
        viewModel.currentCompanyName.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun getVariableId(): Int = 4
    override fun getLayoutId(): Int = R.layout.fragment_select_curent_company
    override val trackingName: String = "Select current company screen"
}
