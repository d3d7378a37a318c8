package app.expense.model

/**
 * Pairs a count with an amount for one owner.
 */
class AmountRecord(ownerUserId: String, ownerCompanyId: String, val count: Int, val amount: Double) : OwnedRecord(ownerUserId, ownerCompanyId)
