package tokens

import com.torrinex.blue.domain.server.ServerEnvironment
import token.TokenStore

/**
 * Where the AlreDex API key and the server environment it was issued for are stored.
 */
class TokenRepository(val storage: TokenStore) {

    /** The environment of the stored key; production while none is stored. */
    val environment: ServerEnvironment
        get() = storage.getApiToken()?.environment ?: ServerEnvironment.PRODUCTION
}
