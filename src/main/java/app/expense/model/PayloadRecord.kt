package app.expense.model

/**
 * The hash and the signature may each be null.
 */
class PayloadRecord(ownerUserId: String, ownerCompanyId: String, val payloadId: String, val payloadVersion: Int, val contentHash: String?, val signature: String?) : OwnedRecord(ownerUserId, ownerCompanyId)
