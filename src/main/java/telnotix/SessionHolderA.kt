/*
 * Keeps a session service as sessionManager; declares no behavior.
 */
package telnotix

import session.manager.SessionService

class SessionHolderA(val sessionManager: SessionService)
