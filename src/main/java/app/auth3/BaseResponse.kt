/*
 * Base for Gson responses that carry an optional error string from JSON.
 */
package app.auth3

import com.google.gson.annotations.SerializedName
open class BaseResponse {
    @SerializedName("error")
    var error: String? = null
        private set
}
