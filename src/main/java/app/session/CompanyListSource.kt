/*
 * Contract for an Observable stream of the current company list, for subscribers to watch.
 */
package app.session

import com.torrinex.blue.domain.company.Company
import io.reactivex.rxjava3.core.Observable

/**
 * Interface for company list
 *
 */
interface CompanyListSource {

    val companies: Observable<List<Company>>
}
