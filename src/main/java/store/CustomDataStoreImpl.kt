/*
 * Stores each sync time in a row found by type, user name and company id. countItems reads that
 * row's timestamp. saveAttachment rewrites the row, or inserts it when missing. saveNote deletes
 * it.
 */
package store

import app.data.local.LastSyncTimestampDao
import app.expense.model.ExpenseUsageStats

/**
 * [CustomDataStore] on the last_sync_timestamp table: one row per type and owner.
 */
class CustomDataStoreImpl(private val dao: LastSyncTimestampDao) : CustomDataStore {

    override fun countItems(userName: String, companyId: String, type: Int): Long =
        dao.findByKey(type, userName, companyId)?.timestamp ?: 0L

    override fun saveAttachment(userName: String, companyId: String, type: Int, timestamp: Long) {
        val row = dao.findByKey(type, userName, companyId)
        // For example, the first save of type 3 for a user and company inserts a row with that
        // type and time. A second save finds the row and replaces only its timestamp.
        if (row == null) {
            dao.insert(ExpenseUsageStats(userName, companyId).also {
                it.typeOfSync = type
                it.timestamp = timestamp
            })
        } else {
            row.timestamp = timestamp
            dao.update(row)
        }
    }

    override fun saveNote(userName: String, companyId: String, type: Int) {
        dao.deleteByKey(type, userName, companyId)
    }
}
