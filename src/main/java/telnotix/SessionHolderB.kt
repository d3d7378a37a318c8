/*
 * Holds a session service as its sole read-only property.
 */
package telnotix

import session.manager.SessionService

class SessionHolderB(val sessionManager: SessionService)
