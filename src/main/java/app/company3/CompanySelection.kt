/*
 * Pairs a company and a selection observer with bindable name and expanded state; the expanded
 * flag starts false.
 */
package app.company3

import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import com.torrinex.blue.domain.company.Company

class CompanySelection(
    val company: Company,
    val selectedCompanyObserver: Observer<String?>
) {

    val companyName = ObservableField<String>()
    val isExpanded = ObservableField(false)
}
