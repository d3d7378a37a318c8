/*
 * Serves company data from three places: companiesApi for remote lists, companyPrefs for the
 * current selection and a stored list, and companyLocal for a second list. Remote loads start in
 * fetchCompanies, which picks a request by app id, or in loadGalnolixCompany. Each is subscribed
 * on the io scheduler and flatMapped through CompaniesFunction with a tag per source. The
 * selection setters and getters each touch one companyPrefs field, and saveCompanySelection sets
 * three of them at once from a stored company.
 */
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
import company.mapping.CompanyResponseMapper as DocumentTypeMapper
import integration.data.Integration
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
        authSession = Single.error(NetworkException(3))
      } else {
        // Only this branch sends tokenType; the backend id comes from Integration.byId on the
        // session's app id.
        val request = companiesApi
            .getCompaniesFromAlreDex(
                authValue,
                authKey,
                Integration.byId(connectSession.appId).integrationIdInBackend)
            .subscribeOn(ioScheduler())
        // CompaniesFunction tag 2 maps AlreDex results, 0 the general list and 1 Galnolix
        // results.
        authSession = request.flatMap(CompaniesFunction(this, 2))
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
        authSession = Single.error(NetworkException(3))
      } else {
        // In the default branch, lastCompanyId and loginUserId go with the backend id of whichever
        // integration matches appId.
        val request = companiesApi
            .getCompanies(
                token,
                session,
                Integration.byId(connectSession.appId).integrationIdInBackend)
            .subscribeOn(ioScheduler())
        authSession = request.flatMap(CompaniesFunction(this, 0))
      }
    }
    // Each branch assigns authSession exactly once. Nothing is requested until the caller
    // subscribes, and the error Singles fail only on subscription.
    return authSession
  }

  /**
   * The argument is sent as the Galnolix token, so a non-null value always leads to a request
   * rather than to the NetworkException(3) path.
   */
  override fun fetchCompanyState(countryCode: String): Single<CompaniesState> =
      loadGalnolixCompany(countryCode)

  /**
   * Goes only to companyPrefs; the list held in companyLocal is not touched here.
   */
  override fun clearCompanies() {
    companyPrefs.clearCurrentCompany()
  }

  /**
   * Pairs with getSelectedCompanyId, which reads the same currentCompanyId field back.
   */
  override fun setToken(companyId: String) {
    companyPrefs.currentCompanyId = companyId
  }

  /**
   * Reads the country code that setSelectedCompanyId and saveCompanySelection write.
   */
  override fun getToken(): String? = companyPrefs.companyCountryCode

  override fun setSelectedCompanyId(name: String) {
    companyPrefs.companyCountryCode = name
  }

  /**
   * Pairs with getUserId; saveCompanySelection fills it with the company's display name.
   */
  override fun setUserId(companyName: String) {
    companyPrefs.currentCompanyName = companyName
  }

  override fun getUserId(): String? = companyPrefs.currentCompanyName

  override fun getSelectedCompanyId(): String? = companyPrefs.currentCompanyId

  /**
   * Writes companyLocal, while saveCompanies adds to companyPrefs one by one; observeCompanies
   * reads the two lists separately.
   */
  override fun setCompanies(companiesList: List<Company>) {
    companyLocal.setCompanies(companiesList)
  }

  override fun removeCompanies(ids: List<String>) {
    companyPrefs.removeCompanies(ids)
  }

  override fun observeCompanies(): Observable<List<Company>> {
    // The fromCallable source emits once. combineLatest emits nothing until both sources have a
    // value, and after that each new list from companyLocal.getCompanies() is merged again with
    // that first list.
    val local = Observable.fromCallable<List<Company>>(CompaniesCallable(this, 1)).subscribeOn(ioScheduler())
    // The first list wins on a duplicate companyId. Example: [A1, B1] first and [B2, C1] second
    // give [A1, B1, C1]: the first list's order, then only the new ids.
    val cached = companyLocal.getCompanies().subscribeOn(ioScheduler())
    // Combines the loaded and the stored companies into one stream
    return Observable.combineLatest(local, cached) { stored, loaded -> stored + loaded.filter { company -> stored.none { it.companyId == company.companyId } } }
  }

  /**
   * A null from the callable completes the Maybe empty rather than with an error.
   */
  override fun observeCompanyList(): Maybe<List<Company>> {
    return Maybe.fromCallable<List<Company>>(CompaniesCallable(this, 0)).subscribeOn(ioScheduler())
  }

  override fun findCompany(integration: Integration): Company? = companyPrefs.getCurrentCompany(
      integration)

  /**
   * An unknown userId and integration pair leaves the selection unchanged; otherwise id, display
   * name and country code are written together.
   */
  override fun saveCompanySelection(userId: String, integration: Integration) {
    val company = companyPrefs.findCompanyForType(userId, integration)
    if (company != null) {
      setToken(company.companyId)
      setUserId(company.companyDisplayName)
      val countryCodeAlpha2 = company.countryCodeAlpha2
      companyPrefs.companyCountryCode = countryCodeAlpha2
    }
  }

  override fun saveCompanies(newCompanies: List<Company>) {
    for (company in newCompanies) {
      companyPrefs.addCompany(company)
    }
  }

  override fun isLoggedIn(): Boolean = companyPrefs.hasCompaniesWithoutDisplayName()

  override fun isCompanyEnabled(integration: Integration): Boolean =
      companyPrefs.isSupportedBookkeeping(integration)

  override fun hasCompanyAccess(type: Integration): Boolean = companyPrefs.isBookkeepingType(type)

  /**
   * Null entries are dropped before mapping, and a null result becomes an empty array, so callers
   * never get null.
   */
  override fun getCompanyColorIds(userName: String): IntArray =
      companyCache.toTypeArray(companyPrefs.getSupportedDocumentTypes2(userName).filterNotNull()) ?: IntArray(0)

  override fun getCompanyCount(): Int = companyPrefs.companyCount

  override fun getCompanies(): List<Company> = companyPrefs.companies

  override fun findCompanyById(id: String): Company? = companyPrefs.findCompanyById(id)

  /**
   * A missing current company gives an empty Maybe; the lookup runs on the io scheduler.
   */
  override fun observeCompany(integration: Integration): Maybe<Company> {
    return Maybe.fromCallable<Company> { companyPrefs.getCurrentCompany(integration) }
        .subscribeOn(ioScheduler())
  }

  /**
   * A null token fails the stream with NetworkException(3) before any call. Otherwise the Galnolix
   * backend id is sent with the token.
   */
  fun loadGalnolixCompany(token: String?): Single<CompaniesState> {
    token ?: return Single.error(
        NetworkException(3))
    return companiesApi.getCompaniesFromGalnolix(token, Integration.GALNOLIX.integrationIdInBackend)
        .subscribeOn(ioScheduler())
        .flatMap(CompaniesFunction(this, 1))
  }

}
