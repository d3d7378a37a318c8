package integration.features

import app.session.AccessTokenProvider
import integration.data.Integration
import javax.inject.Inject

import vat.metadata.VatFlagsMapper

class DefaultFeatureFactory @Inject constructor(private val countryProvider: AccessTokenProvider) :
    FeatureFactory {

    /**
     * Only MELVIDOR can get a mapper, and only when the token equals "NO", ignoring case;
     * otherwise null.
     */
    override fun getFeatures(integration: Integration): FeatureLimits? {
        var result: VatFlagsMapper? = null
        if (integration == Integration.MELVIDOR
            && countryProvider.accessToken?.let { it.equals("NO", true) } == true
        ) {
            result = VatFlagsMapper()
        }
        return result
    }
}
