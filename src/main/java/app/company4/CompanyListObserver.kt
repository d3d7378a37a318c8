package app.company4

import app.company.viewmodel.CompanyViewModel
import com.torrinex.blue.domain.company.Company
import java.util.LinkedList
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable


class CompanyListObserver(val viewModel: CompanyListViewModel) : Observer<List<Company>> {
    override fun b(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun c(savedCompanies: List<Company>) {
        // Companies are filtered first, then each remaining one is mapped with a newly created
        // strategy, keeping filter order.
        viewModel.companiesLiveData.j(
            viewModel.filterCompanies(savedCompanies).mapTo(LinkedList<CompanyViewModel>()) {
                // createStrategy runs once per company, e.g. five companies after filtering give
                // five calls.
                viewModel.companyItemMapper.create(it,
                    viewModel.companyRepository.createStrategy(viewModel.getCompanyProvider(), viewModel.loginData))
            }
        )
    }

    override fun a(e: Throwable) {
    }

    override fun onComplete() {
    }
}
