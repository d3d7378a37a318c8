package app.expense.model

/**
 * price is stored as given. Nothing here ties it to quantity times unitPrice.
 */
class ProductRecord(ownerUserId: String, ownerCompanyId: String, val guid: String, val productName: String, val quantity: Int, val unitPrice: Double, val currencyCode: String, val price: Double) : OwnedRecord(ownerUserId, ownerCompanyId)
