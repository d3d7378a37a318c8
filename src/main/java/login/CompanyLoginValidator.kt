/*
 * Checks that a ConnectSession has a selected company with a token, a non-empty company list, a
 * non-empty token list and user data, then runs the company login task and stores its result. The
 * session getters run when run() is called, but a failed check only becomes a specific
 * InternalAppException inside the returned stream, so the caller sees it on subscription rather
 * than as a thrown exception.
 */
package login

import app.connect.model.ConnectSession
import app.server.settings.ServerSettingsStore
import com.torrinex.blue.domain.app.error.InternalAppError
import com.torrinex.blue.domain.app.error.InternalAppException
import company2.CompanyRepository
import currency.CurrencyRateRepository
import app.data.repository.MenuCallbacks
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class CompanyLoginValidator(
		val serverSettingsStore: ServerSettingsStore,
		val companyRepository: CompanyRepository,
		val currencyRateRepository: CurrencyRateRepository
) : CompanyLoginFlow {

	override fun run(session: ConnectSession): Completable {
		val selectedCompany = session.getSelectedCompany()
		val companyToken = selectedCompany?.companyToken
		val companies = session.getCompaniesList()
		val companyTokens = session.getCompanyTokens()
		val userData = session.connectUserData
		// Checks run in order and the first failing one decides the error; e.g. a session with no
		// selected company reports the primary-company error even if its lists are also empty.
		val source: Single<Any> = when {
			selectedCompany == null
			-> Single.error(InternalAppException(InternalAppError.CONNECT_LOGIN_PRIMARY_COMPANY_NULL))
			companyToken == null
			-> Single.error(InternalAppException(InternalAppError.CONNECT_LOGIN_PRIMARY_COMPANY_TOKEN_NULL))
			companies.isEmpty()
			-> Single.error(InternalAppException(InternalAppError.CONNECT_LOGIN_SELECTED_COMPANIES_LIST_EMPTY))
			companyTokens.isEmpty()
			-> Single.error(InternalAppException(InternalAppError.CONNECT_LOGIN_SELECTED_COMPANIES_TOKEN_LIST_EMPTY))
			userData == null
			-> Single.error(InternalAppException(InternalAppError.CONNECT_LOGIN_USER_DATA_NULL))
			else -> {
				// Smart casts make selectedCompany, companyToken and userData non-null here; the
				// task runs on subscription, on the subscribing thread.
				Single.fromCallable(
						CompanyLoginTask(session, selectedCompany, companyToken, companyTokens, companies, userData)
				)
			}
		}
		// Any error, whether from a check or from the task, first clears the server settings and
		// is then passed on unchanged.
		// The task's login data is stored by MenuCallbacks (tokens, companies, credentials).
		@Suppress("UNCHECKED_CAST")
		val storeLoginData = MenuCallbacks(this) as Function<Any, CompletableSource>
		return source.flatMapCompletable(storeLoginData).onErrorResumeNext { error ->
			serverSettingsStore.reset()
			Completable.error(error)
		}
	}
}
