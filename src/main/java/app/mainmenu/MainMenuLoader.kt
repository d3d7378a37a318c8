package app.mainmenu

import app.company.ui.CompanyListAdapter
import app.data.repository.MenuCallbacks
import app.databinding.MainDrawerBinding
import com.torrinex.blue.main.menu.MainAppMenuViewModel
import io.reactivex.rxjava3.core.Maybe

class MainMenuLoader(
        @JvmField val navigator: CompanyListAdapter?,
        @JvmField val viewModel: MainAppMenuViewModel
) {

    lateinit var mBinder: MainDrawerBinding

    fun refresh() {
        viewModel.run {
            // Combines the company list with the current company and subscribes, ignoring errors
            val menuSource = Maybe.zip(
                    companyRepository.observeCompanyList(),
                    companyRepository.observeCompany(integrationManager.selectedItem),
                    MenuCallbacks(this)
            )
                    .subscribeOn(getIOScheduler())
            // Each refresh call starts a new subscription.
            val observer = menuSource.subscribe({ }, { })
            // Handed to the view model's disposables so the subscription is released with it.
            addDisposable(observer)
        }

    }
}
