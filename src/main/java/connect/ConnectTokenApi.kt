/*
 * Retrofit definition of two form-encoded POST endpoints: connect/token issues tokens and
 * connect/revocation revokes them. Each result is wrapped in a Response so that the caller can
 * check the HTTP status.
 */
package connect

import app.auth3.ConnectAuthResponse as AuthTokenResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST




interface ConnectTokenApi {


    @FormUrlEncoded
    @POST("connect/token")
    fun requestToken(@FieldMap params: Map<String, String?>): Single<Response<AuthTokenResponse>>

    @FormUrlEncoded
    @POST("connect/revocation")
    fun revokeToken(@FieldMap params: Map<String, String?>): Single<Response<Unit>>
}
