package delivery

import storage.MetadataDao
import io.reactivex.rxjava3.core.Completable

class DocumentUploader(private val api: MetadataDao) {

    /**
     * contentType and data go to storeData unchanged; nothing is validated here.
     */
    fun uploadAttachment(contentType: String, data: ByteArray): Completable {
        return api.storeData(contentType, data)
    }
}
