package integration.features

import app.session.AccessTokenProvider
import integration.data.Integration
import javax.inject.Inject
import mp.h_2
import vat.metadata.VatFlagsMapper

class DefaultFeatureFactory @Inject constructor(private val countryProvider: AccessTokenProvider) :
    FeatureFactory {

    /**
     * Only MELVIDOR can get a mapper, and only when h_2.r accepts the token with "NO";
     * otherwise null.
     */
    override fun getFeatures(integration: Integration): FeatureLimits? {
        var result: VatFlagsMapper? = null
        if (integration == Integration.MELVIDOR
            && countryProvider.getAccessToken()?.let { h_2.r(it, "NO", true) } == true
        ) {
            result = VatFlagsMapper()
        }
        return result
    }
}
