package login

import app.connect.model.ConnectSession
import app.server.settings.ServerSettingsStore
import com.torrinex.blue.domain.app.error.InternalAppError
import com.torrinex.blue.domain.app.error.InternalAppException
import company2.CompanyRepository
import currency.CurrencyRateRepository
import functions.values.ErrorSingle
import reactive.Item
import singles.FallbackSingle
import singles.SourceSingle

class CompanyLoginValidator(
		private val serverSettingsStore: ServerSettingsStore,
		private val companyRepository: CompanyRepository,
		private val currencyRateRepository: CurrencyRateRepository
) : CompanyLoginFlow {

	override fun run(session: ConnectSession): Item {
		val selectedCompany = session.getSelectedCompany()
		val companyToken = selectedCompany?.companyToken
		val companies = session.getCompaniesList()
		val companyTokens = session.getCompanyTokens()
		val userData = session.connectUserData
		// Checks run in this order, and the first failure decides the error; CompanyLoginTask is
		// built only when every check passes.
		val source = when {
			selectedCompany == null
			-> SourceSingle(ErrorSingle(InternalAppException(InternalAppError.CONNECT_LOGIN_PRIMARY_COMPANY_NULL)), 0)
			companyToken == null
			-> SourceSingle(ErrorSingle(InternalAppException(InternalAppError.CONNECT_LOGIN_PRIMARY_COMPANY_TOKEN_NULL)), 0)
			companies.isEmpty()
			-> SourceSingle(ErrorSingle(InternalAppException(InternalAppError.CONNECT_LOGIN_SELECTED_COMPANIES_LIST_EMPTY)), 0)
			companyTokens.isEmpty()
			-> SourceSingle(ErrorSingle(InternalAppException(InternalAppError.CONNECT_LOGIN_SELECTED_COMPANIES_TOKEN_LIST_EMPTY)), 0)
			userData == null
			-> SourceSingle(ErrorSingle(InternalAppException(InternalAppError.CONNECT_LOGIN_USER_DATA_NULL)), 0)
			else -> {
				SourceSingle(
						CompanyLoginTask(session, selectedCompany, companyToken, companyTokens, companies, userData),
						1
				)
			}
		}
		// Any error, whether from a check or from the task, first clears the server settings and
		// is then passed on unchanged.
		return FallbackSingle(source) { error ->
			serverSettingsStore.clear()
			SourceSingle(ErrorSingle(error), 0)
		}
	}
}
