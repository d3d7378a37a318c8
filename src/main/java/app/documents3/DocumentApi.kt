package app.documents3

import com.torrinex.blue.api.provider.blue.body.DocumentCreateBody
import com.torrinex.blue.api.provider.blue.body.DocumentUpdateBody
import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi
import com.torrinex.blue.api.provider.blue.responses.CreateDocumentResponse
import com.torrinex.blue.api.provider.blue.responses.GetDocumentListResponse
import com.torrinex.blue.api.provider.blue.responses.GetDocumentResponse
import com.torrinex.blue.api.provider.blue.responses.GetPhotoResponse
import com.torrinex.blue.api.provider.blue.responses.InterpretedDocumentResponse
import org.json.JSONException
import io.reactivex.rxjava3.core.Single

/**
 * API Interface for communicating with the document services.
 */
interface DocumentApi {
    /**
     * Retrieve a List of Document Metadata.
     */
    fun getDocumentList(): Single<GetDocumentListResponse>

    /**
     * Retrieve a Photo by giving a photoId.
     */
    fun getPhoto(photoId: String): Single<GetPhotoResponse>

    /**
     * Retrieve a Document by given a documentId.
     */
    fun getDocument(documentId: String): Single<GetDocumentResponse>

    /**
     * Interpreting the raw image with given format type and country code.
     *
     * @param bytes The raw image as a byte array.
     * @param countryCode The country code string value.
     * @param contentType The mime type string of the image format.
     */
    @Throws(JSONException::class)
    fun interpretDocument(bytes: ByteArray, countryCode: String, contentType: String): Single<InterpretedDocumentResponse>

    /**
     * Delete a photo by given a photoId.
     */
    fun deletePhoto(photoId: String): Single<BaseResponseApi>

    /**
     * Create a photo by metadata.
     */
    fun createDocument(bytes: ByteArray, documentCreateMetadata: DocumentCreateBody): Single<CreateDocumentResponse>

    /**
     * Update document metadata information by given a documentId and an update metadata.
     */
    fun updateDocument(documentId: String, documentUpdateBody: DocumentUpdateBody): Single<BaseResponseApi>
}
