/*
 * OkHttp interceptor that copies each request and adds headers before passing it on:
 * Accept-Language from the default locale, AppId, AppVersion, Base64-encoded custom data, token
 * headers chosen by the selected integration, and a fresh random RequestId. builder.header
 * replaces any header of the same name, so a caller's own AppId, VoToken or AccessToken is kept
 * only where the request is checked for it first.
 */
package network.headers

import app.serverdata.Base64Encoder
import app.text.wrap.CustomDataProvider
import tokenpref.TokenPrefMediator
import integration.data.Integration
import integration.data.IntegrationDataManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale
import java.util.UUID

class HeaderInterceptor(
    private val customDataProvider: CustomDataProvider,
    private val appConfig: IntegrationDataManager,
    private val tokenProvider: TokenPrefMediator
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        // The locale is read on every request, so a locale change applies to the next call without
        // rebuilding the client.
        val locale = Locale.getDefault()
        // For a de_DE locale this gives "de-de, de;q=0.9, en;q=0.8"; formatting with Locale.US
        // keeps the output independent of the default locale.
        val acceptLanguage = String.format(
            Locale.US,
            "%1\$s-%2\$s, %3\$s;q=0.9, en;q=0.8",
            locale.language, locale.country.lowercase(Locale.US), locale.language
        )
        builder.header("Accept-Language", acceptLanguage)
        // An AppId set by the caller wins; only a request without one gets appConfig.description.
        if (request.header("AppId") == null) builder.header("AppId", appConfig.description)
        builder.header("AppVersion", "22")
        val customData: String = customDataProvider.getCustomData()
        builder.header("TorrinexCustomData", Base64Encoder.encode(customData))
        // For ALREDEX the token is always sent and replaces any token on the request. For
        // other integrations voToken is sent only if it is set and the request has none.
        if (appConfig.selectedItem == Integration.ALREDEX) {
            builder.header("VoToken", Base64Encoder.encode(tokenProvider.alreDexToken))
        } else {
            val voToken: String? = tokenProvider.voToken
            if (request.header("VoToken") == null && voToken != null) {
                builder.header("VoToken", Base64Encoder.encode(voToken))
            }
        }

        // GALNOLIX is excluded here, so only EXPENSE_MANAGER reaches the access-token lookup below.
        if (appConfig.selectedItem != Integration.GALNOLIX) {
            var accessToken: String? = null
            when (appConfig.selectedItem) {
                Integration.UNKNOWN,
                Integration.ADMINISTRATION,
                Integration.MELVIDOR,
                Integration.DRAVOTIX,
                Integration.ACCOUNTVIEW,
                Integration.ZENNERA,
                Integration.SEVERA,
                Integration.ALREDEX,
                Integration.PROJECT_MANAGEMENT -> {
                }

                Integration.EXPENSE_MANAGER,
                Integration.GALNOLIX -> accessToken = tokenProvider.getAccessToken()
            }
            // An AccessToken the caller set is kept, and a null token adds nothing.
            if (request.header("AccessToken") == null && accessToken != null) {
                builder.header("AccessToken", Base64Encoder.encode(accessToken))
            }
        }
        builder.header("RequestId", UUID.randomUUID().toString())
        return chain.proceed(builder.build())
    }
}
