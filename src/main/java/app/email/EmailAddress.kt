/*
 * Wraps one email address string as a value type with equality.
 */
package app.email

data class EmailAddress(
    val emailAddress: String
)
