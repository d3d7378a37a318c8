/*
 * Exposes the constructor's session service through the sessionManager property.
 */
package telnotix

import session.manager.SessionService

class SessionHolderC(val sessionManager: SessionService)
