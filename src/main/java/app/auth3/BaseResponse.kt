package app.auth3

import o6.c_2

/**
 * Holds an error string that stays null unless set; only this class can assign it.
 */
open class BaseResponse {
    /**
     * The annotation names the "error" key for this field.
     */
    @c_2("error")
    var error: String? = null
        private set
}
