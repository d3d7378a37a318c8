/*
 * Delegates every call unchanged to ZenneraPayloadDao, adding no mapping, caching or thread
 * switching; the LiveData returned by getPayloads is the DAO's own object.
 */
package zennera

import androidx.lifecycle.LiveData
import app.data.local.ZenneraPayloadDao
import app.expense.model.PayloadRecord

class ZenneraPayloadRepositoryImpl(val dao: ZenneraPayloadDao) : ZenneraPayloadRepository
{
	override fun getPayloads(companyId: String, userId: String): LiveData<List<PayloadRecord>> {
		return dao.getPayloads(companyId, userId)
	}

	override fun deletePayloads(companyId: String, userId: String) {
		return dao.deletePayloads(companyId, userId)
	}

	override fun savePayloads(records: List<PayloadRecord>) {
		return dao.savePayloads(records)
	}
}
