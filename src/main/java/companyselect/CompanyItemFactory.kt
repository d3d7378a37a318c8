/*
 * Contract for turning a list of companies into CompanyItems that share one selection listener.
 */
package companyselect

import androidx.lifecycle.MutableLiveData
import com.torrinex.blue.domain.company.Company

interface CompanyItemFactory {

    fun buildCompanyItems(
        companies: List<Company>,
        companySelectListener: MutableLiveData<Company>
    ): List<CompanyItem>

}
