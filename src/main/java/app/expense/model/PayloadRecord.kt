package app.expense.model

/**
 * The title and the values (as JSON) may each be null.
 */
class PayloadRecord(ownerUserId: String?, ownerCompanyId: String?, @JvmField val payloadId: String, @JvmField val type: Int, @JvmField val title: String?, @JvmField val payloadValues: String?) : OwnedRecord(ownerUserId, ownerCompanyId)
