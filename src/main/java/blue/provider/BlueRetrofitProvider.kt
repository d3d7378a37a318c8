/*
 * Builds and caches the BlueApi client for the current server. Server data comes from the
 * ServerConfig at construction and can be replaced by setServerData, which also rebuilds the
 * cached service. getHandler builds a new Retrofit from whatever server data is current at the
 * time.
 */
package blue.provider

import api.ApiProxyFactory
import app.server.config.ServerConfig
import blue.api.BlueApi
import com.google.gson.Gson
import com.torrinex.blue.api.provider.blue.responses.containers.server.ServerDataApi
import network.headers.HeaderInterceptor

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BlueRetrofitProvider(
  baseUrl: ServerConfig,
  private val networkConfig: HeaderInterceptor,
  private val gson: Gson
) : ApiProxyFactory(), BlueServiceHolder {

  private var blueService: BlueApi? = null

  private var serverData: ServerDataApi? = null

  init {
    // serverData is non-null from here on, since setServerData only accepts non-null values, so
    // the !! reads below hold.
    this.serverData = ServerDataApi(baseUrl.name, baseUrl.url, baseUrl.isDeveloper, baseUrl.environment)
  }

  override fun getBlueService(): BlueApi {
    if (blueService == null) {
      blueService = createApi(BlueApi::class.java)
    }
    return blueService!!
  }

  override fun setServerData(serverData: ServerDataApi) {
    this.serverData = serverData
    blueService = createApi(BlueApi::class.java)
  }

  override fun getHandler(): Retrofit {
    val interceptor = networkConfig
    // Developer servers get 900 seconds (15 minutes) each for connect, write and read; all others
    // get 15 seconds.
    val connectTimeout: Long = if (serverData!!.isDeveloper) 900 else 15
    val clientBuilder = OkHttpClient.Builder()
    clientBuilder.addInterceptor(interceptor)
    val unit = TimeUnit.SECONDS
    clientBuilder.connectTimeout(connectTimeout, unit)
    clientBuilder.writeTimeout(connectTimeout, unit)
    clientBuilder.readTimeout(connectTimeout, unit)
    val client = clientBuilder.build()
    val url = serverData!!.url
    // Retrofit requires a base url that ends in '/', so a url ending in v1 becomes v1/. The url
    // must not be empty, because last() would throw.
    val baseUrl = if (url.last() == '/') url else url + "/"
    val gson = gson
    val retrofitBuilder = Retrofit.Builder()
    retrofitBuilder.baseUrl(baseUrl)
    retrofitBuilder.client(client)
    val converterFactory = GsonConverterFactory.create(gson)
    retrofitBuilder.addConverterFactory(converterFactory)
    retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
    return retrofitBuilder.build()
  }
}
