/*
 * Each call asks the factory for a token source that matches the currently selected integration,
 * then passes the refresh token to that source's fetchToken.
 */
package accesstoken

import app.company.TokenSourceFactory
import integration.data.IntegrationDataManager
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class TokenRefreshApiImpl @Inject constructor(
    private val integrationProvider: IntegrationDataManager,
    private val refreshService: TokenSourceFactory
) : TokenRefreshApi {

    override fun refreshToken(refreshToken: String): Single<Response<AccessTokenResponse>> {
        return this.refreshService.create(this.integrationProvider.selectedItem)
            .fetchToken(refreshToken)
    }

}
