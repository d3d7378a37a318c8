/*
 * Owner-scoped sync state holding a sync type, a timestamp and a page, each starting at zero.
 */
package app.expense.model

class ExpenseUsageStats(ownerUserId: String?, ownerCompanyId: String?) : OwnedRecord(ownerUserId, ownerCompanyId) {
    @JvmField var typeOfSync = 0
    @JvmField var timestamp = 0L
    @JvmField var page = 0
}
