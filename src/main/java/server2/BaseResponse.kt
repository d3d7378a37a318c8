/*
 * Holds a response code with an optional message, compared by value.
 */
package server2

public data class BaseResponse(
    val responseCode: Int,
    val message: String?,
)
