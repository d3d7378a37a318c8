package app.expense.model

/**
 * One currency for an owner, with its use count and guid.
 */
class CurrencyRecord(ownerUserId: String, ownerCompanyId: String, val countryName: String, val currencyCode: String, val timesUsed: Long, val guid: String) : OwnedRecord(ownerUserId, ownerCompanyId)
