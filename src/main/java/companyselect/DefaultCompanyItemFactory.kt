/*
 * Builds one CompanyItem per company, in input order, with every item sharing the given listener.
 */
package companyselect

import androidx.lifecycle.MutableLiveData
import com.torrinex.blue.domain.company.Company
import integration.data.IntegrationDataManager
import java.util.LinkedList

class DefaultCompanyItemFactory(
    val integrationProvider: IntegrationDataManager
): CompanyItemFactory {

    override fun buildCompanyItems(
        companies: List<Company>,
        companySelectListener: MutableLiveData<Company>
    ): List<CompanyItem> {
        val listItems = LinkedList<CompanyItem>()

        // Each item's integration is read from integrationProvider.selectedItem as the item is
        // built; an empty company list gives an empty result.
        companies.forEach {
            listItems.add(
                CompanyItem(
                    it,
                    companySelectListener,
                    integrationProvider.selectedItem
                )
            )
        }

        return listItems
    }

}
