/*
 * Holds a Toggleable session and exposes it unchanged as session.
 */
package auth.session

import app.toggle.Toggleable

class SessionHolder(val session: Toggleable)
