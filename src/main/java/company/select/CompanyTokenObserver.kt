/*
 * Finishes a company's IN_PROGRESS step once the refresh token request settles. On success it
 * stores the session under the id returned by updateCompanyId and moves the state to ADDED. On
 * error it sets the presenter's message, then moves the state to NOT_USABLE.
 */
package company.select

import com.torrinex.blue.domain.company.CompanyState
import company2.LoginSession
import errors.ErrorMapper.map as mapActionError
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable


class CompanyTokenObserver(
    private val presenter: CompanySelectPresenter,
    private val companyId: String
) : SingleObserver<LoginSession> {

    override fun onSuccess(companyTokenData: LoginSession) {
        presenter.run {
            val newCompanyStoreId = loginData.updateCompanyId(companyId, companyTokenData)
            loginData.putCompanyToken(newCompanyStoreId, companyTokenData)
            setState(nextState(CompanyState.IN_PROGRESS_SUCCESS))
        }
    }

    override fun onError(e: Throwable) {
        presenter.run {
            errorMessage = resourceManager.getString(mapActionError(e, false))
            setState(nextState(CompanyState.IN_PROGRESS_ERROR))
        }
    }

    /**
     * The disposable is not kept, so the request cannot be cancelled from here.
     */
    override fun onSubscribe(d: Disposable) {}
}
