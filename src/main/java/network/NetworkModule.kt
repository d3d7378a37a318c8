package network

import api.ApiProxyFactory
import app.api.servers.ServerListApi
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import qq.y_2
import rp.b0_2
import rq.f_2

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
    override val handler: y_2
        get() {
            val builder = y_2.a_2()
            builder.a("https://photoproxy.example/")

            val interceptor = eq.a_2()
            interceptor.b = eq.a_2.a_3.BODY

            val httpClient = b0_2.a_2()
                .c(15, TimeUnit.SECONDS)
                .b(15, TimeUnit.SECONDS)
                .a(interceptor)
            builder.c(b0_2(httpClient))

            builder.d.add(sq.a_2.c(gson))
            builder.e.add(f_2.b())
            return builder.b()
        }

}
