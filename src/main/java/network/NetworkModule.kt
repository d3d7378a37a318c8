package network

import api.ApiProxyFactory
import app.api.servers.ServerListApi
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory


/**
 * Acts both as the proxy factory and as the ApiServiceProvider for ServerListApi.
 */
class NetworkModule(val gson: Gson) : ApiProxyFactory(), ApiServiceProvider {
    override fun getApi(): ServerListApi {
        return createApi(ServerListApi::class.java)
    }

    /**
     * Computed on every read, so each access builds a new builder, interceptor and HTTP client
     * instead of reusing one.
     */
    override val handler: Retrofit
        get() {
            val builder = Retrofit.a_2()
            builder.a("https://photoproxy.example/")

            val interceptor = HttpLoggingInterceptor()
            interceptor.b = HttpLoggingInterceptor.Level.BODY

            val httpClient = OkHttpClient.a_2()
                .c(15, TimeUnit.SECONDS)
                .b(15, TimeUnit.SECONDS)
                .a(interceptor)
            builder.c(OkHttpClient(httpClient))

            builder.d.add(GsonConverterFactory.c(gson))
            builder.e.add(RxJava3CallAdapterFactory.b())
            return builder.b()
        }

}
