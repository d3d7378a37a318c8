/*
 * Chooses and builds the TokenSource for an integration, handing each source the collaborators
 * injected into this factory. The expense manager source receives only the blue service holder and
 * the token mapper. The Galnolix source also gets the connect gateway, the token preference
 * mediator and the integration value. Every create call builds a fresh source, and nothing is
 * cached between calls.
 */
package app.company

import app.connect2.ConnectGateway
import tokenpref.TokenPrefMediator
import blue.provider.BlueServiceHolder
import blue.token.BlueTokenMapper
import com.torrinex.blue.domain.app.error.InternalAppError
import com.torrinex.blue.domain.app.error.InternalAppException
import integration.data.Integration

class DefaultTokenSourceFactory(private val blueServiceProvider: BlueServiceHolder,
                        private val connectServiceProvider: ConnectGateway,
                        private val tokenConverter: BlueTokenMapper,
                        private val tokenPrefMediator: TokenPrefMediator) : TokenSourceFactory {
    /**
     * Only EXPENSE_MANAGER and GALNOLIX are supported; any other integration throws
     * InternalAppException with INVALID_INTEGRATION, so a new integration needs its own branch
     * here.
     */
    override fun create(integration: Integration): TokenSource {
        return when (integration) {
            Integration.EXPENSE_MANAGER -> ExpenseManagerTokenSource(blueServiceProvider, tokenConverter)
            Integration.GALNOLIX -> GalnolixTokenSource(blueServiceProvider,
                                                      connectServiceProvider,
                                                      tokenConverter,
                                                      tokenPrefMediator,
                                                      integration)
            else -> throw InternalAppException(InternalAppError.INVALID_INTEGRATION)
        }
    }
}
