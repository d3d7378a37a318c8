package errors

import app.serverdata.NetworkErrorMapper
import com.torrinex.blue.expense.R

/**
 * Turns a failed call into the string resource of the message shown to the user.
 *
 * Codes are the backend status codes (or NetworkErrorMapper's 55/56 for failures without one,
 * and InternalAppError codes from 30000 up). -1 means there is nothing to show (a success code).
 * [documentRequest] is true for calls that send or fetch one document, whose failure message
 * names the document.
 */
object ErrorMapper {

    private const val NO_MESSAGE = -1
    private const val TOKEN_ERROR = 5
    private const val EXCEPTION_THROWN = 55
    private const val UNKNOWN_HOST = 56
    private const val FIRST_INTERNAL_CODE = 30000

    @JvmStatic
    fun map(code: Int, documentRequest: Boolean): Int = when {
        code in NetworkErrorMapper.successRange -> NO_MESSAGE
        code == UNKNOWN_HOST -> R.string.torrinex_blue_error_no_internet_connection
        code == TOKEN_ERROR -> R.string.torrinex_blue_error_invalid_token
        code == EXCEPTION_THROWN -> R.string.torrinex_blue_error_unexpected
        code >= FIRST_INTERNAL_CODE -> R.string.torrinex_blue_error_internal
        documentRequest -> R.string.torrinex_blue_error_document_request
        else -> R.string.torrinex_blue_error_server
    }

    @JvmStatic
    fun map(error: Throwable?, documentRequest: Boolean): Int =
        map(if (error == null) EXCEPTION_THROWN else NetworkErrorMapper.toErrorCode(error), documentRequest)

    // The names below are the ones the callers use; each maps a code or a throwable as above.
    @JvmStatic fun mapError(code: Int, documentRequest: Boolean) = map(code, documentRequest)
    @JvmStatic fun mapError(error: Throwable?, documentRequest: Boolean) = map(error, documentRequest)
    @JvmStatic fun mapErrorCode(code: Int, documentRequest: Boolean) = map(code, documentRequest)
    @JvmStatic fun mapThrowable(error: Throwable?, documentRequest: Boolean) = map(error, documentRequest)
    @JvmStatic fun fromCode(code: Int, documentRequest: Boolean) = map(code, documentRequest)
    @JvmStatic fun getMessageRes(code: Int, documentRequest: Boolean) = map(code, documentRequest)
    @JvmStatic fun messageFromCode(code: Int, documentRequest: Boolean) = map(code, documentRequest)
    @JvmStatic fun downloadMessageFor(code: Int, documentRequest: Boolean) = map(code, documentRequest)
    @JvmStatic fun messageFor(error: Throwable?, documentRequest: Boolean) = map(error, documentRequest)
    @JvmStatic fun messageFromException(error: Throwable?, documentRequest: Boolean) = map(error, documentRequest)
    @JvmStatic fun toMessageResId(error: Throwable?, documentRequest: Boolean) = map(error, documentRequest)
    @JvmStatic fun toErrorCode(error: Throwable?, documentRequest: Boolean) = map(error, documentRequest)
}
