package app.expense.model

import java.util.Date

/**
 * validUntil precedes validFrom here, and either may be null.
 */
class ExpenseTypeRecord(ownerUserId: String, ownerCompanyId: String, val name: String, val code: String, val validUntil: Date?, val timesUsed: Long, val validFrom: Date?) : OwnedRecord(ownerUserId, ownerCompanyId)
