package login.session

import xn.b_2

/**
 * Supplies the session value. The result may be null.
 */
interface SessionProvider {

    fun observeSession(): b_2?

}
