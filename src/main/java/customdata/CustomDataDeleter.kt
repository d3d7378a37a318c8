package customdata

import app.company2.CompanyStore
import customdata2.CustomDataType
import storage.session.SessionStorage
import store.CustomDataStore

/**
 * Forgets when custom data of a type was last synced for the current user and company, so the
 * next sync of that type fetches everything again.
 */
class CustomDataDeleter(
    private val store: CustomDataStore,
    private val session: SessionStorage,
    private val companies: CompanyStore
) {

    fun setCustomData(type: CustomDataType) {
        store.saveNote(session.currentUserId, companies.currentCompanyId, type.type)
    }
}
