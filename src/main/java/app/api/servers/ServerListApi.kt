package app.api.servers

import com.torrinex.blue.api.provider.environment.GetServerListResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET



/**
 * Single call with the path "servers", returning Single of Response of the response.
 */
interface ServerListApi {
    @GET("servers")
    fun getServerList(): Single<Response<GetServerListResponse>>
}
