package app.expense.model

/**
 * Notes are optional, while guid and name are required.
 */
class CaseRecord(ownerUserId: String, ownerCompanyId: String, val guid: String, val caseName: String, val notes: String?) : OwnedRecord(ownerUserId, ownerCompanyId)
