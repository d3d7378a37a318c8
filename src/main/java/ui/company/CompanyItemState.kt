/*
 * Binding state for one company row: the bound Company, its display name, and the selection
 * LiveData shared by all rows.
 */
package ui.company

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.torrinex.blue.domain.company.Company

class CompanyItemState(val selectedCompany: MutableLiveData<Company>) {
    var company: Company? = null
    val companyName = ObservableField<String>()
}
