/*
 * Copies the watched text into the invoice data's accountNumber after every change, so a cleared
 * field stores an empty string rather than null.
 */
package accountview

import android.text.Editable
import com.torrinex.blue.metadata.content.accountview.AccountViewMetaDataViewModel
import input.AfterTextChangedWatcher as TextChangeWatcher
import com.torrinex.blue.metadata.content.accountview.accountNumber

class ReferenceWatcher(private val model: AccountViewMetaDataViewModel) :
    TextChangeWatcher(1) {
    override fun afterTextChanged(editable: Editable) {
        val invoice = model.invoiceData
        invoice.accountNumber = editable.toString()
    }
}
