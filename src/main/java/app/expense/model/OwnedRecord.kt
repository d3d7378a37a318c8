package app.expense.model

/**
 * Base for records that belong to one user within one company.
 */
open class OwnedRecord(val ownerUserId: String, val ownerCompanyId: String) {
    /**
     * Starts at 0 on every new record.
     */
    var revision: Int = 0
}
