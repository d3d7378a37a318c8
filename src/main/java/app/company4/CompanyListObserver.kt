/*
 * Turns each company list emission into item view models and posts them to the view model's
 * LiveData; postValue allows emissions on any thread. Companies are first narrowed by the subclass
 * filter. Each remaining company then gets its own strategy, built from the provider type and the
 * login data.
 */
package app.company4

import app.company.viewmodel.CompanyViewModel
import com.torrinex.blue.domain.company.Company
import java.util.LinkedList
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable


class CompanyListObserver(val viewModel: CompanyListViewModel) : Observer<List<Company>> {
    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onNext(savedCompanies: List<Company>) {
        viewModel.companiesLiveData.postValue(
            viewModel.filterCompanies(savedCompanies).mapTo(LinkedList<CompanyViewModel>()) {
                viewModel.companyItemMapper.create(it,
                    viewModel.strategyFactory.createStrategy(viewModel.getCompanyProvider(), viewModel.loginData))
            }
        )
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
