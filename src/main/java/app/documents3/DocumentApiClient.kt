/*
 * Wraps each document, photo and metadata request from the service held by BlueServiceHolder and
 * passes it, tagged with an ApiEndpoint constant, to executeRequest inherited from BaseApiCaller,
 * which produces the returned Single. The two upload calls send a multipart-style pair of bodies:
 * the raw bytes under their own media type, plus a UTF-8 JSON metadata body built with
 * createRequestBody. The only state is the injected service holder and executor, so calls need no
 * particular order.
 */
package app.documents3

import com.google.gson.GsonBuilder
import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.provider.blue.body.DocumentCreateBody
import com.torrinex.blue.api.provider.blue.body.DocumentUpdateBody
import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi
import com.torrinex.blue.api.provider.blue.responses.CreateDocumentResponse
import com.torrinex.blue.api.provider.blue.responses.GetDocumentListResponse
import com.torrinex.blue.api.provider.blue.responses.GetDocumentResponse
import com.torrinex.blue.api.provider.blue.responses.GetPhotoResponse
import com.torrinex.blue.api.provider.blue.responses.InterpretedDocumentResponse
import com.torrinex.blue.parser.json.deserializer.DateTypeSerializer
import blue.provider.BlueServiceHolder
import base.BaseApiCaller
import requests.RequestExecutor
import invoice.ContentType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.rxjava3.core.Single
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

/**
 * Api client for communicating with the document services.
 * Implementation of [DocumentApi].
 */
class DocumentApiClient(
    private val apiService: BlueServiceHolder,
    requestExecutor: RequestExecutor
) : BaseApiCaller(requestExecutor), DocumentApi {

    /**
     * Passes two fixed string arguments to the list call on every request, so callers cannot
     * change them.
     */
    override fun getDocumentList(): Single<GetDocumentListResponse> {
        return executeRequest(
            ApiEndpoint.GET_METADATA_LIST,
            apiService.blueService.getDocumentList("0", "100000")
        )
    }

    override fun getPhoto(photoId: String): Single<GetPhotoResponse> {
        return executeRequest(ApiEndpoint.GET_PHOTO, apiService.blueService.getPhoto(photoId))
    }

    override fun getDocument(documentId: String): Single<GetDocumentResponse> {
        return executeRequest(ApiEndpoint.GET_DOCUMENT, apiService.blueService.getDocument(documentId))
    }

    @Throws(JSONException::class)
    override fun interpretDocument(
        bytes: ByteArray,
        countryCode: String,
        contentType: String
    ): Single<InterpretedDocumentResponse> {
        // The second body holds only the two passed values, for example contentType "image/jpeg"
        // and countryCode "NL" give {"ContentType":"image/jpeg","CountryCode":"NL"}, sent as JSON
        // next to the image bytes.
        return executeRequest(
            ApiEndpoint.INTERPRET_DOCUMENT,
            apiService.blueService.interpretDocument(
                createRequestBody(bytes, contentType),
                createRequestBody(
                    JSONObject().apply {
                        put("ContentType", contentType)
                        put("CountryCode", countryCode)
                    }.toString().toByteArray(Charsets.UTF_8),
                    ContentType.JSON.contentType
                )
            )
        )
    }

    override fun deletePhoto(photoId: String): Single<BaseResponseApi> {
        return executeRequest(ApiEndpoint.DELETE_PHOTO, apiService.blueService.deletePhoto(photoId))
    }

    /**
     * toMediaTypeOrNull yields null for a string that is not a valid media type, so the body is
     * then built without a type instead of throwing; offset 0 and bytes.size send the whole array.
     */
    fun createRequestBody(bytes: ByteArray, contentType: String): RequestBody {
        val mediaType = contentType.toMediaTypeOrNull()
        return bytes.toRequestBody(mediaType, 0, bytes.size)
    }

    /**
     * The file part takes its media type from the metadata's own contentType, so both parts
     * describe the same upload.
     */
    override fun createDocument(bytes: ByteArray, documentCreateMetadata: DocumentCreateBody): Single<CreateDocumentResponse> {
        return executeRequest(
            ApiEndpoint.CREATE_PHOTO,
            apiService.blueService.createDocument(
                createRequestBody(bytes, documentCreateMetadata.contentType),
                createRequestBody(
                    JSONObject().apply {
                        // A Gson instance is built on each call; only fields marked with @Expose
                        // are written, and Date fields go through DateTypeSerializer.
                        val gson = GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .registerTypeAdapter(Date::class.java, DateTypeSerializer())
                            .create()
                        // The Gson output is parsed back into a JSONObject and nested under the
                        // key "photo", so the sent metadata has the shape {"photo":{...}}.
                        put("photo", JSONObject(gson.toJson(documentCreateMetadata)))
                    }.toString().toByteArray(Charsets.UTF_8),
                    ContentType.JSON.contentType
                )
            )
        )
    }

    override fun updateDocument(
        documentId: String,
        documentUpdateBody: DocumentUpdateBody
    ): Single<BaseResponseApi> {
        // Unlike the uploads, the DocumentUpdateBody object is handed to the service call as is,
        // with no byte body built here.
        return executeRequest(
            ApiEndpoint.PUT_METADATA,
            apiService.blueService.updateDocument(
                documentId, documentUpdateBody
            )
        )
    }
}
