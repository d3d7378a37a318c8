/*
 * Supplies ServerListApi through the inherited createApi and defines the Retrofit it is built on.
 * getHandler builds a new Retrofit on each call. That Retrofit targets the server-list host, uses
 * an OkHttp client with 15-second connect and read timeouts and logging, converts with the
 * injected Gson and adapts calls to RxJava3 types.
 */
package network

import api.ApiProxyFactory
import app.api.servers.ServerListApi
import app.server.config.ServiceHosts
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory


class NetworkModule(val gson: Gson) : ApiProxyFactory(), ApiServiceProvider {
    override fun getApi(): ServerListApi {
        return createApi(ServerListApi::class.java)
    }

    override fun getHandler(): Retrofit {
            val builder = Retrofit.Builder()
            builder.baseUrl(ServiceHosts.serverList("https://photoproxy.example/"))

            val interceptor = HttpLoggingInterceptor()
            // BODY level logs the headers and full bodies of every request and response.
            interceptor.level = HttpLoggingInterceptor.Level.BODY

            val httpClient = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
            builder.client(httpClient.build())

            builder.addConverterFactory(GsonConverterFactory.create(gson))
            // Lets ServerListApi methods return RxJava3 types such as Single.
            builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            return builder.build()
        }

}
