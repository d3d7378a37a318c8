package accesstoken

import app.company.TokenSourceFactory
import integration.data.IntegrationDataManager
import javax.inject.Inject
import qq.w_2
import xn.q_2

private class TokenRefreshApiImpl @Inject constructor(
    private val integrationProvider: IntegrationDataManager,
    private val refreshService: TokenSourceFactory
) : TokenRefreshApi {

    /**
     * The token source is chosen on each call from the currently selected integration.
     */
    override fun refreshToken(refreshToken: String): q_2<w_2<AccessTokenResponse>> {
        return this.refreshService.create(this.integrationProvider.selectedItem)
            .refreshToken(refreshToken)
    }

}
