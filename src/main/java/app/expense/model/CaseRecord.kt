package app.expense.model

/**
 * The task tree (as JSON) is optional, while guid and name are required.
 */
class CaseRecord(userId: String?, companyId: String?, @JvmField val guid: String, @JvmField val caseName: String, @JvmField val tasksJson: String?) : OwnedRecord(userId, companyId)
