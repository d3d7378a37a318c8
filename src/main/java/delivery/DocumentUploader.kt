package delivery

import storage.MetadataDao
import xn.b_2

class DocumentUploader(private val api: MetadataDao) {

    /**
     * contentType and possibly null data go to storeData unchanged; nothing is validated here.
     */
    fun uploadAttachment(contentType: String, data: ByteArray?): b_2 {
        return api.storeData(contentType, data)
    }
}
