/*
 * Converts a GetCompaniesResponse into CompaniesState, building one Company per non-null customer,
 * each starting in state NEW, and copies Int lists into arrays.
 */
package company.mapping

import com.torrinex.blue.api.provider.blue.responses.GetCompaniesResponse
import com.torrinex.blue.domain.company.Company
import com.torrinex.blue.domain.company.CompanyState
import company2.CompaniesState

class DefaultCompanyResponseMapper : CompanyResponseMapper {

    override fun toTypeArray(supportedTypesList: List<Int>): IntArray? {
        // An empty list yields null rather than a zero-length array, so callers must handle null.
        if (supportedTypesList.isEmpty()) {
            return null
        }
        // Copies element by element; for example, [3, 7] becomes an IntArray of size 2 holding 3
        // and 7.
        return IntArray(supportedTypesList.size) { index ->
            supportedTypesList[index]
        }
    }

    override fun toCompanies(response: GetCompaniesResponse): CompaniesState {
        // mapNotNull drops null customers, and a null customer list gives an empty company list.
        val result = response.onlineCustomers?.mapNotNull { customer ->
            customer?.run {
                val supportedTypesList = mutableListOf<Int>()
                // A null supportedDocumentTypes leaves supportedTypes empty rather than null.
                supportedDocumentTypes?.let { supportedTypesList.addAll(it) }

                Company(companyId = companyId,
                        companyDisplayName = companyDisplayName,
                        countryCode = countryCodeAlpha2,
                        orgNo = orgNo,
                        eInvoiceRecipient = electronicInvoiceAddress,
                        supportedTypes = supportedTypesList,
                        companyToken = companyToken,
                        state = CompanyState.NEW)
            }
        } ?: emptyList()

        // token and userId pass through from the response unchanged.
        return CompaniesState(companies = result,
                              token = response.token,
                              userId = response.userId)
    }
}
