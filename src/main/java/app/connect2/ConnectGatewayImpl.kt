/*
 * Builds the sign-in flow's URLs and its Retrofit client. Every host is chosen the same way: the
 * production auth host for ServerEnvironment.PRODUCTION and the staging host for any other
 * environment, passed through ServiceHosts.connect. buildLoginRequest produces a PKCE
 * authorization request, and buildLogoutUrl builds the end-session request. getHandler derives its
 * base URL from serverDataApi, which setServerData replaces together with the cached token client.
 */
package app.connect2

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.torrinex.blue.api.provider.blue.responses.containers.server.ServerDataApi
import com.torrinex.blue.domain.server.ServerEnvironment
import api.ApiProxyFactory
import app.connect.model.ConnectAuthData
import app.server.config.ServerConfig
import app.server.config.ServiceHosts
import connect.ConnectTokenApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class ConnectGatewayImpl(
    serverPreferences: ServerConfig,
    private val gson: Gson,
) : ApiProxyFactory(), ConnectGateway {

    private var connectService: ConnectTokenApi? = null
    /**
     * Starts from the stored server configuration and is replaced only by setServerData.
     */
    private var serverDataApi: ServerDataApi = ServerDataApi(
        serverPreferences.name,
        serverPreferences.url,
        serverPreferences.isDeveloper,
        serverPreferences.environment,
    )

    /**
     * Creates the client lazily on the first call and reuses it afterwards.
     */
    override fun getConnectService() = connectService ?: createApi(ConnectTokenApi::class.java).also { connectService = it }

    override fun setServerData(data: ServerDataApi) {
        serverDataApi = data
        // Rebuilds the client immediately instead of clearing it, after the new server data is in
        // place, so getConnectService keeps returning the same non-null client until the next
        // switch.
        connectService = createApi(ConnectTokenApi::class.java)
    }

    override fun buildLogoutUrl(idToken: String, environment: ServerEnvironment, logoutType: LogoutType): String {
        // This is an identity comparison: only PRODUCTION selects the production host, and every
        // other environment goes to staging.
        val connectBuildLogoutUrl = ServiceHosts.connect(if (environment === ServerEnvironment.PRODUCTION) {
            "https://auth.example"
        } else {
            "https://auth-staging.example"
        })

        // Used as an expression over the enum, so adding a LogoutType fails to compile until it
        // gets its own redirect URI here.
        val postLogoutRedirectUri = when (logoutType) {
            LogoutType.INCOMPLETE_LOGIN -> "exampleapp://connect-logout-incomplete-login"
            LogoutType.MANUAL -> "exampleapp://connect-logout-manual"
            LogoutType.FORCE -> "exampleapp://connect-logout-force"
        }

        // Uri.Builder percent-encodes the token and the redirect URI when it appends them as query
        // parameters.
        return Uri.parse(connectBuildLogoutUrl)
            .buildUpon()
            .appendPath("connect")
            .appendPath("endsession")
            .appendQueryParameter("id_token_hint", idToken)
            .appendQueryParameter("post_logout_redirect_uri", postLogoutRedirectUri)
            .build()
            .toString()
    }

    override fun buildLoginRequest(environment: ServerEnvironment): ConnectAuthData {
        //
        // Random code verifier and state for the PKCE authorization request.
        //
        val random = SecureRandom()
        // 32 random bytes encode to 43 URL-safe characters with no padding or line breaks, so the
        // verifier can go into a URL unchanged; 256 bits at 6 bits per character rounds up to 43.
        val randomBytes = ByteArray(32)
        random.nextBytes(randomBytes)
        val codeVerifier = Base64.encodeToString(randomBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // The state is drawn independently of the verifier, so neither reveals the other.
        val random2 = SecureRandom()
        val randomBytes2 = ByteArray(32)
        random2.nextBytes(randomBytes2)
        val authState = Base64.encodeToString(randomBytes2, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

        val connectBaseUrl = ServiceHosts.connect(if (environment === ServerEnvironment.PRODUCTION) {
            "https://auth.example"
        } else {
            "https://auth-staging.example"
        })

        // Sent as a single space-separated scope parameter.
        val scopes = listOf(
            "email",
            "openid",
            "offline_access",
            "galnolix:scanner",
            "galnolix:partner",
        )

        // The builder is left unbuilt so the challenge and prompt can be appended once the digest
        // exists.
        val authUri = Uri.parse(connectBaseUrl)
            .buildUpon()
            .appendPath("connect")
            .appendPath("authorize")
            .appendQueryParameter("client_id", "YOUR_CLIENT_ID")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("redirect_uri", "exampleapp://connect-login")
            .appendQueryParameter("state", authState)
            .appendQueryParameter("scope", scopes.joinToString(" "))
            .appendQueryParameter("code_challenge_method", "S256")

        //
        // Generate code challenge using the PKCE algorithm. We need to use ASCII encoding here.
        //
        val codeChallengeBytes = try {
            // The verifier holds only URL-safe Base64 characters, so ASCII encoding maps each
            // character to exactly one byte.
            codeVerifier.toByteArray(charset("US-ASCII"))
        } catch (ex: UnsupportedEncodingException) {
            throw IllegalStateException("Could not convert string to an ASCII byte array", ex)
        }
        val messageDigest = try {
            MessageDigest.getInstance("SHA-256").apply {
                update(codeChallengeBytes, 0, codeChallengeBytes.size)
            }
        } catch (ex: NoSuchAlgorithmException) {
            throw IllegalStateException("Failed to get SHA-256 signature", ex)
        }

        // The 32-byte SHA-256 digest, encoded with the same flags as the verifier, becomes a
        // 43-character challenge, matching the S256 method declared above.
        val codeChallenge = Base64.encodeToString(
            messageDigest.digest(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
        )
        // Only the state and the challenge travel in the URL; the verifier is returned beside it
        // and never appears in the request.
        return ConnectAuthData(
            codeVerifier,
            authState,
            authUri
                .appendQueryParameter("code_challenge", codeChallenge)
                .appendQueryParameter("prompt", "login")
                .build()
                .toString(),
        )
    }

    override fun getHandler(): Retrofit {
        val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        // The connect, write and read timeouts are each 15 seconds.
        okHttpClient.connectTimeout(15, TimeUnit.SECONDS)
        okHttpClient.writeTimeout(15, TimeUnit.SECONDS)
        okHttpClient.readTimeout(15, TimeUnit.SECONDS)

        // Reads the environment from the current serverDataApi, so the base URL follows the last
        // setServerData call.
        val environment = ServerEnvironment.Companion.fromEnvironment(serverDataApi.getEnvironment())
        val baseUrl = ServiceHosts.connect(if (environment === ServerEnvironment.PRODUCTION) {
            "https://auth.example"
        } else {
            "https://auth-staging.example"
        })

        val retrofit: Retrofit.Builder = Retrofit.Builder()
        retrofit.baseUrl(baseUrl)
        retrofit.client(okHttpClient.build())
        retrofit.addConverterFactory(GsonConverterFactory.create(gson))
        // Lets the API interface methods return RxJava 3 types.
        retrofit.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        return retrofit.build()
    }
}
