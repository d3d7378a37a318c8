/*
 * Implements SeveraLocalStore over three DAOs: cases go to CaseAccess, products to ProductAccess,
 * and taxes (AmountRecord) to PrileDexDao. Each observe call returns the DAO's LiveData unchanged,
 * and each save inserts the whole list in one call.
 */
package severa.local

import androidx.lifecycle.LiveData
import app.data.local.CaseAccess
import app.data.local.ProductAccess
import app.data.local.PrileDexDao
import app.expense.model.AmountRecord
import app.expense.model.CaseRecord
import app.expense.model.ProductRecord

class SeveraLocalStoreImpl(
    private val evriLinDao: CaseAccess,
    private val severaProductDao: ProductAccess,
    private val prileDexDao: PrileDexDao
) : SeveraLocalStore {

    override fun observeTaxes(id: String?, userGuid: String?): LiveData<List<AmountRecord>> =
        prileDexDao.observeFor(id, userGuid)

    override fun observeCases(id: String?, userGuid: String?): LiveData<List<CaseRecord>> =
        evriLinDao.observeFor(id, userGuid)

    override fun observeProducts(id: String?, userGuid: String?): LiveData<List<ProductRecord>> =
        severaProductDao.observeFor(id, userGuid)

    /**
     * Deletes cases, then products, then taxes for the same id and user GUID; these are three
     * separate calls, so if one throws, the later tables are left untouched.
     */
    override fun clearAll(id: String?, userGuid: String?) {
        evriLinDao.deleteFor(id, userGuid)
        severaProductDao.deleteFor(id, userGuid)
        prileDexDao.deleteFor(id, userGuid)
    }

    override fun saveCases(cases: List<CaseRecord>) {
        evriLinDao.insertAll(cases)
    }

    override fun saveTaxes(taxes: List<AmountRecord>) {
        prileDexDao.insertAll(taxes)
    }

    override fun saveProducts(products: List<ProductRecord>) {
        severaProductDao.insertAll(products)
    }
}
