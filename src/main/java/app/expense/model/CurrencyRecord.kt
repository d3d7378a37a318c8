/*
 * One currency stored for an owner, with its country name, code, usage count and guid.
 */
package app.expense.model

class CurrencyRecord(ownerUserId: String, ownerCompanyId: String, @JvmField val countryName: String, @JvmField val currencyCode: String, @JvmField val timesUsed: Long, @JvmField val guid: String) : OwnedRecord(ownerUserId, ownerCompanyId)
