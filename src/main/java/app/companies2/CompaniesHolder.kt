/*
 * Contract for sharing one company list: writers push it, readers observe updates.
 */
package app.companies2

import com.torrinex.blue.domain.company.Company
import io.reactivex.rxjava3.core.Observable

interface CompaniesHolder {

    fun setCompanies(companies: List<Company>)

    fun getCompanies(): Observable<List<Company>>

}
