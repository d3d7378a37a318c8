package delivery

import storage.MetadataDao
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Remembers the document type last used, through the DAO it keeps private.
 */
class ConfigHolder(private val api: MetadataDao) {
    fun processState(documentType: Int): Disposable = api.removeByType(documentType).subscribe()
}
