/*
 * Declares the mapping from a companies response into CompaniesState, and from an Int list into an
 * IntArray.
 */
package company.mapping

import com.torrinex.blue.api.provider.blue.responses.GetCompaniesResponse
import company2.CompaniesState

interface CompanyResponseMapper {

    fun toTypeArray(supportedTypesList: List<Int>): IntArray?

    fun toCompanies(response: GetCompaniesResponse): CompaniesState
}
