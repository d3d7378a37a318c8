/*
 * Local storage for tax, case and product records: each kind is observed as LiveData or saved as a
 * batch, and reads and clearing take an id and user GUID while saves take none.
 */
package severa.local

import androidx.lifecycle.LiveData
import app.expense.model.AmountRecord
import app.expense.model.CaseRecord
import app.expense.model.ProductRecord

interface SeveraLocalStore {
    fun observeTaxes(id: String?, userGuid: String?): LiveData<List<AmountRecord>>
    fun observeCases(id: String?, userGuid: String?): LiveData<List<CaseRecord>>
    fun observeProducts(id: String?, userGuid: String?): LiveData<List<ProductRecord>>
    fun clearAll(id: String?, userGuid: String?)
    fun saveCases(cases: List<CaseRecord>)
    fun saveTaxes(taxes: List<AmountRecord>)
    fun saveProducts(products: List<ProductRecord>)
}
