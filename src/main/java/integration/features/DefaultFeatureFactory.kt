package integration.features

import app.session.AccessTokenProvider
import integration.data.Integration
import javax.inject.Inject

import vat.metadata.VatFlagsMapper
import kotlin.text.StringsKt

class DefaultFeatureFactory @Inject constructor(private val countryProvider: AccessTokenProvider) :
    FeatureFactory {

    /**
     * Only MELVIDOR can get a mapper, and only when StringsKt.r accepts the token with "NO";
     * otherwise null.
     */
    override fun getFeatures(integration: Integration): FeatureLimits? {
        var result: VatFlagsMapper? = null
        if (integration == Integration.MELVIDOR
            && countryProvider.getAccessToken()?.let { StringsKt.r(it, "NO", true) } == true
        ) {
            result = VatFlagsMapper()
        }
        return result
    }
}
