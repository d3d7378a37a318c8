/*
 * One expense type stored for an owner; validUntil comes before validFrom in the constructor.
 */
package app.expense.model

import java.util.Date

class ExpenseTypeRecord(ownerUserId: String, ownerCompanyId: String, @JvmField val name: String, @JvmField val code: String, @JvmField val validUntil: Date?, @JvmField val timesUsed: Long, @JvmField val validFrom: Date?) : OwnedRecord(ownerUserId, ownerCompanyId)
