/*
 * Payload records per company and user, observed as LiveData, deleted per pair, or saved.
 */
package zennera

import androidx.lifecycle.LiveData
import app.expense.model.PayloadRecord

interface ZenneraPayloadRepository
{
	fun getPayloads(companyId: String, userId: String): LiveData<List<PayloadRecord>>

	fun deletePayloads(companyId: String, userId: String)

	fun savePayloads(records: List<PayloadRecord>)
}
