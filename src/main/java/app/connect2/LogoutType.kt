/*
 * Selects which post-logout redirect URI buildLogoutUrl sends.
 */
package app.connect2

enum class LogoutType {
    INCOMPLETE_LOGIN,
    MANUAL,
    FORCE,
}
