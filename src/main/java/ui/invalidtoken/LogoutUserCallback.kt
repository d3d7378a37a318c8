package ui.invalidtoken

/** How a token screen asks its host to retry the login or to log the user out. */
typealias LogoutUserCallback = InvalidTokenCallbacksA
