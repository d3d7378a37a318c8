/*
 * Handles the login result for SingleSelectCompanyViewModel: the subscription goes to the view
 * model for disposal, success stores and selects the company and posts Loading, failure sets a
 * TokenReceiveError with an ErrorMapper code.
 */
package app.ui.hilt

import callback.ResultCallback
import app.common.UniqueEvent
import errors.ErrorMapper
import com.torrinex.blue.companies.select.single.SingleSelectCompanyViewModel
import com.torrinex.blue.domain.company.CompanyState
import company2.LoginSession
import io.reactivex.rxjava3.disposables.Disposable

class CompanySelectObserver(
    private val viewModel: SingleSelectCompanyViewModel,
    private val companyName: String
) : ResultCallback<Any>() {
    override fun onSubscribe(disposable: Disposable) {
        viewModel.addDisposable(disposable)
    }

    public override fun onSuccess(result: Any) {
        // The result must be a LoginSession; any other type throws ClassCastException here.
        val loginSession = result as LoginSession
        // The id returned here keys the token, selection and state updates below, so this call
        // must come first.
        val id: String = viewModel.companyRepository.updateCompanyId(companyName, loginSession)
        viewModel.companyRepository.putCompanyToken(id, loginSession)
        viewModel.companyRepository.selectCompany(id)
        viewModel.companyRepository.setCompanyState(id, CompanyState.ADDED)
        viewModel.selectedCompany.postEvent(TokenReceiveResult.Loading)
    }

    public override fun onError(exception: Throwable) {
        viewModel.selectedCompany
            .setEvent(
            TokenReceiveResult.TokenReceiveError(
                ErrorMapper.
                toErrorCode(exception, false)
            )
        )
    }
}
