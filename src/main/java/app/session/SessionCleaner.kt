package app.session

/**
 * Interface for session cleaner.
 *
 */
interface SessionCleaner {

    /**
     * Clears stored companies and resets the session
     */
    fun clearSession()
}
