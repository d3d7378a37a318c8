/*
 * Reasons an app-link intent is rejected before any session matching.
 */
package app.linking

enum class LinkingError {
    INVALID_APP_ID,
    MISSING_USER_NAME,
    MISSING_COMPANY_ID
}
