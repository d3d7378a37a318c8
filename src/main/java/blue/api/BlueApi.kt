/*
 * Declares the Retrofit endpoints for tokens, company lookup, device registration, photos and
 * document metadata, settings, texts and custom data. Each method only describes a request;
 * Retrofit builds the call, and nothing is sent until the returned Single is subscribed. Because
 * the type is Response, HTTP error statuses still arrive as a success value, while network or
 * parsing failures arrive as an error.
 */
package blue.api

import com.torrinex.blue.api.provider.blue.body.DeviceTokenBody
import com.torrinex.blue.api.provider.blue.body.DocumentUpdateBody
import com.torrinex.blue.api.provider.blue.body.SettingsBody
import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi
import com.torrinex.blue.api.provider.blue.responses.CreateDocumentResponse
import com.torrinex.blue.api.provider.blue.responses.GetBlueTokenResponse
import com.torrinex.blue.api.provider.blue.responses.GetCompaniesResponse
import com.torrinex.blue.api.provider.blue.responses.GetCurrenciesResponse
import com.torrinex.blue.api.provider.blue.responses.GetCustomDataResponse
import com.torrinex.blue.api.provider.blue.responses.GetCustomTextResponse
import com.torrinex.blue.api.provider.blue.responses.GetDocumentListResponse
import com.torrinex.blue.api.provider.blue.responses.GetDocumentResponse
import com.torrinex.blue.api.provider.blue.responses.GetEmailResponse
import com.torrinex.blue.api.provider.blue.responses.GetInvoiceStatesResponse
import com.torrinex.blue.api.provider.blue.responses.GetPhotoResponse
import com.torrinex.blue.api.provider.blue.responses.GetSettingsResponse
import com.torrinex.blue.api.provider.blue.responses.InterpretedDocumentResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

/**
 * Every call returns the whole Retrofit Response inside Single, so callers can read the HTTP status
 * and error body and not just the parsed body. Paths are relative to the Retrofit base URL.
 */
interface BlueApi {

    /**
     * Exchanges the token sent in the VoToken header for a response of the same type that
     * createToken returns.
     */
    @GET("accesstoken")
    fun getBlueToken(
        @Header("VoToken") token: String
    ): Single<Response<GetBlueTokenResponse>>

    /**
     * The three customersng calls hit the same GET path and differ only in what they send: an
     * access token here, username and password in getCompanies, and country and search text with
     * no credential header in getAlreDexCompanies.
     */
    @GET("customersng")
    fun getGalnolixCompanies(
        @Header("AccessToken") accessToken: String,
        @Header("AppId") appId: String
    ): Single<Response<GetCompaniesResponse>>

    /**
     * customerId travels as a query parameter, while username and password go as headers.
     */
    @POST("tokensng")
    fun createToken(
        @Query("customerId") customerId: String,
        @Header("VoUser") username: String,
        @Header("VoPass") password: String
    ): Single<Response<GetBlueTokenResponse>>

    @GET("customersng")
    fun getCompanies(
        @Header("VoUser") username: String,
        @Header("VoPass") password: String,
        @Header("AppId") appId: String
    ): Single<Response<GetCompaniesResponse>>

    @GET("customersng")
    fun getAlreDexCompanies(
        @Query("country") countryCode: String,
        @Query("search") query: String,
        @Header("AppId") appId: String
    ): Single<Response<GetCompaniesResponse>>

    @POST("registerDevice")
    fun registerDevice(
        @Body deviceTokenBody: DeviceTokenBody
    ): Single<Response<BaseResponseApi>>

    /**
     * getPhoto and getDocument fetch the same path but parse the body into different response
     * types.
     */
    @GET("photosng/{photoId}")
    fun getPhoto(@Path("photoId") id: String): Single<Response<GetPhotoResponse>>

    @GET("photosng/{photoId}")
    fun getDocument(@Path("photoId") id: String): Single<Response<GetDocumentResponse>>

    @GET("employeeSettings")
    fun getSettings(): Single<Response<GetSettingsResponse>>

    @DELETE("photosng/{id}")
    fun deletePhoto(@Path("id") id: String): Single<Response<BaseResponseApi>>

    @GET("inboundEmail")
    fun fetchEmail(): Single<Response<GetEmailResponse>>

    /**
     * The keys query is fixed in the path, so this always requests UserTerms.
     */
    @GET("texts?keys=UserTerms")
    fun getCustomTexts(): Single<Response<GetCustomTextResponse>>

    @GET("v2/customData")
    fun getCustomData(): Single<Response<GetCustomDataResponse>>

    /**
     * Uses the same path as getCustomData, but parses the body into the currency response type.
     */
    @GET("v2/customData")
    fun getCurrencies(
    ): Single<Response<GetCurrenciesResponse>>

    @POST("interpret")
    @Multipart
    fun interpretDocument(
        @Part("page1") file: RequestBody,
        @Part("metadata") metadata: RequestBody
    ): Single<Response<InterpretedDocumentResponse>>

    @PUT("photosng/{photoId}")
    fun updateDocument(
        @Path("photoId") id: String,
        @Body documentUpdateBody: DocumentUpdateBody
    ): Single<Response<BaseResponseApi>>

    /**
     * The paging values are typed as strings, so callers convert the page number and size before
     * calling.
     */
    @GET("metadatang")
    fun getDocumentList(
        @Query("pageNumber") pageNumber: String,
        @Query("pageSize") pageSize: String
    ): Single<Response<GetDocumentListResponse>>

    /**
     * All ids travel in one query value, and the caller builds that string.
     */
    @GET("invoicestates")
    fun getInvoiceStates(
        @Query("ids") ids: String
    ): Single<Response<GetInvoiceStatesResponse>>

    @Multipart
    @POST("photosngmultipart")
    fun createDocument(
        @Part("file") file: RequestBody, @Part("metadata") metadata: RequestBody
    ): Single<Response<CreateDocumentResponse>>

    @PUT("employeeSettings")
    fun updateSettings(@Body settingsBody: SettingsBody): Single<Response<BaseResponseApi>>
}
