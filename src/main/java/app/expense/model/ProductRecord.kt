package app.expense.model

/**
 * useStartAndEndTime is stored as 1 or 0; price and vatPercentage are stored as given.
 */
class ProductRecord(userId: String?, companyId: String?, @JvmField val guid: String, @JvmField val productName: String, @JvmField val useStartAndEndTime: Int, @JvmField val price: Double, @JvmField val currencyCode: String?, @JvmField val vatPercentage: Double) : OwnedRecord(userId, companyId)
