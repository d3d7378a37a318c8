/*
 * Holds a nullable company id, user GUID and token; the two-argument constructor leaves token
 * null.
 */
package connect.auth

class UserCredentials(
    val companyId: String?,
    val userGuid: String?,
    val token: String?
) {
    constructor(companyId: String?, userGuid: String) : this(companyId, userGuid, null)
}
