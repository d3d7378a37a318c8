package invalidtoken

import ui.invalidtoken.InvalidTokenCallbacksA
import ui.invalidtoken.InvalidTokenCallbacksB

/** The invalid-token screen's retry and log-out choices. */
typealias InvalidTokenListener = InvalidTokenCallbacksA

/** The outcome of a token refresh, reported to the invalid-token screen. */
typealias InvalidTokenHost = InvalidTokenCallbacksB
