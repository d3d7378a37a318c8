/*
 * Pairs a Company with an optional selection listener and an Integration, plus an observable label
 * and a selected flag that starts false.
 */
package companyselect

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.torrinex.blue.domain.company.Company
import integration.data.Integration

class CompanyItem (
    val company: Company,
    val listener: MutableLiveData<Company>?,
    val integration: Integration
) {

    val label = ObservableField<String>()
    val selected = ObservableBoolean(false)

}
