package app.mainmenu

import `do`.a_2
import app.company.ui.CompanyListAdapter
import app.data.repository.MenuCallbacks
import app.databinding.MainDrawerBinding
import com.torrinex.blue.main.menu.MainAppMenuViewModel
import io.b_2
import io.reactivex.rxjava3.core.Maybe

class MainMenuLoader(
        private val navigator: CompanyListAdapter?,
        private val mViewModel: MainAppMenuViewModel
) {

    var subscription: MainDrawerBinding? = null

    fun loadMenu() {
        mViewModel.run {
            // Combines the current company with the user lookup and subscribes without callbacks
            val menuSource = Maybe.o(
                    companyRepository.companyDao.getCurrentCompany(),
                    userRepository.preferences.loadUser(
                            userRepository.integrationTypeProvider.getUserName()
                    ),
                    MenuCallbacks(this)
            )
                    .m(getIoScheduler())
            val observer = b_2<Any?>(a_2.d, a_2.e, a_2.c)
            // Each loadMenu call starts a new subscription.
            menuSource.a(observer)
            // Handed to the view model's disposables so the subscription is released with it.
            addToDisposable(observer)
        }

    }
}
