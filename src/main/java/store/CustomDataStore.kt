package store

/**
 * The time of the last sync of each custom data type, per user and company. The type is the
 * custom data type id.
 */
interface CustomDataStore {

    /** The last sync time of the type, or 0 when it was never synced. */
    fun countItems(userName: String, companyId: String, type: Int): Long

    /** Records the type's last sync time. */
    fun saveAttachment(userName: String, companyId: String, type: Int, timestamp: Long)

    /** Forgets the type's last sync time, so that the next sync fetches everything again. */
    fun saveNote(userName: String, companyId: String, type: Int)
}
