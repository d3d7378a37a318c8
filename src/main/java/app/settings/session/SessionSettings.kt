package app.settings.session

/**
 * Contract for creating a session, checking readiness and checking support for a type code.
 */
interface SessionSettings {

    fun createSession(forceNew: Boolean): xn.b_2

    fun isReady(): Boolean

    fun isSupported(type: Int): Boolean

}
