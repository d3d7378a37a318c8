package app.company.strategy

import app.connect.model.ConnectSession
import com.torrinex.blue.domain.company.CompanyState
import counter.CompaniesCountSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Base [CompanyStrategy] that keeps the current [CompanyState] and emits every new one to its state events.
 * [CompanyState.ADDED] and [CompanyState.ADDED_UNSELECTED] events: the added companies count of [ConnectSession] is passed to [CompaniesCountSubject].
 * [CompanyState.REMOVED] and [CompanyState.REMOVE_UNSELECTED] events: the removed companies count of [ConnectSession] is passed to [CompaniesCountSubject].
 */
abstract class BaseCompanyStrategy(
    private val connectData: ConnectSession,
    private val companyRepository: CompaniesCountSubject
) : CompanyStrategy {

    private val stateEvents: BehaviorSubject<CompanyState> = BehaviorSubject.create()

    override fun getStateEvents(): Observable<CompanyState> = stateEvents

    /** The login whose companies this strategy handles. */
    val loginData: ConnectSession get() = connectData

    @set:JvmName("storeState")
    protected var state: CompanyState? = null

    /**
     * Stores the state before any count is pushed. States other than the four added and removed
     * ones only change the stored state and push no count.
     */
    fun setState(nextCompanyState: CompanyState) {
        state = nextCompanyState
        stateEvents.onNext(nextCompanyState)

        when (nextCompanyState) {
            CompanyState.ADDED, CompanyState.ADDED_UNSELECTED -> {
                // The value is the number of added companies. The unselected variant pushes the
                // same count as ADDED.
                val currentAddedCompanyName = connectData.countAddedCompanies()
                companyRepository.setCount(currentAddedCompanyName)
            }
            CompanyState.REMOVED, CompanyState.REMOVE_UNSELECTED -> {
                // Counts only companies in REMOVED state, also when the event is
                // REMOVE_UNSELECTED.
                val currentRemoveCompanyName = connectData.countCompaniesByState(CompanyState.REMOVED)
                companyRepository.setCount(currentRemoveCompanyName)
            }
            else -> {
            }
        }
    }

    /**
     * True on the first call, since nothing is stored yet, and whenever newState differs from the
     * last state set.
     */
    protected fun isStateChanged(newState: CompanyState) = state == null || state != newState
}
