package app.expense.model

/**
 * Base for records that belong to one user within one company.
 */
open class OwnedRecord(@JvmField val ownerUserId: String?, @JvmField val ownerCompanyId: String?) {
    /**
     * Starts at 0 on every new record.
     */
    @JvmField var revision: Int = 0

    /**
     * The row's `_id` in the tables whose DAOs call it id; 0 until the row is stored.
     */
    @JvmField var id: Int = 0
}
