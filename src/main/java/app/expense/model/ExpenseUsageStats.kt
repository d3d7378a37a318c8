package app.expense.model

/**
 * All counters start at zero for a new owner.
 */
class ExpenseUsageStats(ownerUserId: String, ownerCompanyId: String) : OwnedRecord(ownerUserId, ownerCompanyId) {
    var timesUsed = 0
    /**
     * Zero until a last-use time is set.
     */
    var lastUsedMillis = 0L
    var sortIndex = 0
}
