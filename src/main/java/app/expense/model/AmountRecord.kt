package app.expense.model

/**
 * One tax rate for an owner: its percentage and whether it is the default (1) or not (0).
 */
class AmountRecord(userId: String?, companyId: String?, @JvmField val isDefault: Int, @JvmField val percentage: Double) : OwnedRecord(userId, companyId)
