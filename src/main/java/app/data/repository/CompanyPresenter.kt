package app.data.repository

import connect.auth.ConnectUserData
import base.BaseApiCaller
import com.torrinex.blue.api.NetworkException
import com.torrinex.blue.domain.company.Company
import company2.CompaniesState
import company2.CompanyRepository
import app.companies.CompaniesApi
import app.companies2.CompaniesHolder
import app.company2.CompanyStore
import app.connect.model.ConnectSession
import documenttypes.DocumentTypeMapper
import integration.data.Integration
import mappers.AsyncFetchIndexCollector
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single

class CompanyPresenter(
  schedulerProvider: SchedulerProvider,
  val companiesApi: CompaniesApi,
  val companyCache: DocumentTypeMapper,
  val companyPrefs: CompanyStore,
  val companyLocal: CompaniesHolder
) : BaseApiCaller(schedulerProvider),
    CompanyRepository {

  /**
   * Chooses the company source by app id. ALREDEX needs lastCompanyId and tokenType. GALNOLIX
   * needs the user's access token. Every other app needs lastCompanyId and loginUserId. A missing
   * value yields an error stream with NetworkException(3) instead of a request.
   */
  override fun fetchCompanies(connectSession: ConnectSession): Single<CompaniesState> {
    val appId = connectSession.appId
    val authSession: Single<CompaniesState>
    if (appId == Integration.ALREDEX.id) {
      val authValue = connectSession.lastCompanyId
      val authKey = connectSession.tokenType
      if (authValue == null || authKey == null) {
        val error = do_.a_2.g_2(NetworkException(3))
        authSession = lo.f_2(error, 0)
      } else {
        val request = companiesApi
            .getCompaniesFromAlreDex(
                authValue,
                authKey,
                Integration.byId(connectSession.appId))
            .j(ioScheduler())
        // CompaniesFunction tag 2 maps AlreDex results, 0 the general list and 1 Galnolix
        // results.
        authSession = lo.g_2(request, CompaniesFunction(this, 2))
      }
    } else if (appId == Integration.GALNOLIX.id) {
      val userData: ConnectUserData? = connectSession.connectUserData
      // Null user data or a null access token passes null on, and loadGalnolixCompany turns it into
      // a NetworkException(3) error.
      val userToken = userData?.let { it.accessToken }?.let { it.token }

      authSession = loadGalnolixCompany(userToken)
    } else {
      val token = connectSession.lastCompanyId
      val session = connectSession.loginUserId
      if (token == null || session == null) {
        val error = do_.a_2.g_2(NetworkException(3))
        authSession = lo.f_2(error, 0)
      } else {
        val request = companiesApi
            .getCompanies(
                token,
                session,
                Integration.byId(connectSession.appId))
            .j(ioScheduler())
        authSession = lo.g_2(request, CompaniesFunction(this, 0))
      }
    }
    return authSession
  }

  override fun fetchCompanyState(countryCode: String): Single<CompaniesState> =
      loadGalnolixCompany(countryCode)

  override fun clearCompanies() {
    companyPrefs.clearCurrentCompany()
  }

  override fun setToken(companyId: String) {
    companyPrefs.setCurrentCompanyId(companyId)
  }

  override fun getToken(): String? = companyPrefs.countryCode

  override fun setSelectedCompanyId(name: String) {
    companyPrefs.setCountryCode(name)
  }

  override fun setUserId(companyName: String) {
    companyPrefs.setCurrentCompanyName(companyName)
  }

  override fun getUserId(): String? = companyPrefs.currentCompanyName

  override fun getSelectedCompanyId(): String? = companyPrefs.currentCompanyId

  override fun setCompanies(companiesList: List<Company>) {
    companyLocal.setCompanies(companiesList)
  }

  override fun removeCompanies(ids: List<String>) {
    companyPrefs.removeCompanies(ids)
  }

  /**
   * Both the loaded and the stored companies are given ioScheduler() before being combined by
   * AsyncFetchIndexCollector.
   */
  override fun observeCompanies(): Observable<List<Company>> {
    val local = ko.f_2<List<Company>>(CompaniesCallable(this, 1)).i(ioScheduler())
    val cached = companyLocal.companies.i(ioScheduler())
    // Combines the loaded and the stored companies into one stream
    val combiner = do_.a_2.a_3(AsyncFetchIndexCollector.INSTANCE)
    val bufferSize = Flowable.m
    val sources = arrayOf<ObservableSource<*>>(local, cached)
    do_.b_2.a(bufferSize, "bufferSize")
    // The size passed on is bufferSize shl 1, twice the buffer: 128 would give 256.
    return ko.c_2(sources, null, combiner, bufferSize shl 1, false)
  }

  override fun observeCompanyList(): Maybe<List<Company>> {
    return io.j_2<List<Company>>(CompaniesCallable(this, 0)).m(ioScheduler())
  }

  override fun findCompany(integration: Integration): Company? = companyPrefs.getCurrentCompany(
      integration)

  /**
   * An unknown user id leaves the current selection untouched. Otherwise id, display name and
   * country code are written together, so they stay consistent.
   */
  override fun saveCompanySelection(userId: String, integration: Integration) {
    val company = companyPrefs.findCompanyForType(userId, integration)
    if (company != null) {
      setToken(company.companyId)
      setUserId(company.companyDisplayName)
      val countryCodeAlpha2 = company.countryCodeAlpha2
      companyPrefs.setCountryCode(countryCodeAlpha2)
    }
  }

  override fun saveCompanies(newCompanies: MutableList<Company>) {
    for (company in newCompanies) {
      companyPrefs.addCompany(company)
    }
  }

  override fun isLoggedIn(): Boolean = companyPrefs.hasCompaniesWithoutDisplayName()

  override fun isCompanyEnabled(integration: Integration): Boolean =
      companyPrefs.isSupportedBookkeeping(integration)

  override fun hasCompanyAccess(type: Integration): Boolean = companyPrefs.isBookkeepingType(type)

  /**
   * Maps the document types supported for the user to an int array.
   */
  override fun getCompanyColorIds(userName: String): IntArray =
      companyCache.toTypeArray(companyPrefs.getSupportedDocumentTypes2(userName))

  override fun getCompanyCount(): Int = companyPrefs.companyCount

  override fun getCompanies(): List<Company> = companyPrefs.companies

  override fun findCompanyById(id: String): Company? = companyPrefs.findCompanyById(id)

  override fun observeCompany(integration: Integration): Maybe<Company> {
    return io.j_2<Company>(com.google.firebase.heartbeatinfo.c_2(this, integration))
        .m(ioScheduler())
  }

  /**
   * A null token fails the stream with NetworkException(3) before any call. Otherwise the Galnolix
   * backend id is sent with the token.
   */
  fun loadGalnolixCompany(token: String?): Single<CompaniesState> {
    token ?: return Single.c(
        NetworkException(3))
    return companiesApi.getCompaniesFromGalnolix(token, Integration.GALNOLIX.integrationIdInBackend)
        .j(ioScheduler())
        .d(CompaniesFunction(this, 1))
  }

}
