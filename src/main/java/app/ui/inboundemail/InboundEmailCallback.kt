/*
 * Handles the result of fetching the inbound email address. On success it saves the address in the
 * view model, starts an auth request for that address and the company id, then publishes the
 * result; on error it publishes the mapped error.
 */
package app.ui.inboundemail

import callback.ResultCallback
import com.torrinex.blue.settings.inboundemail.InboundEmailViewModel
import app.email.EmailAddress
import errors.ErrorMapper
import io.reactivex.rxjava3.disposables.Disposable

class InboundEmailCallback(private val viewModel: InboundEmailViewModel) : ResultCallback<Any>() {

    override fun onSuccess(result: Any) {
        // Throws ClassCastException if the result is not an EmailAddress.
        val value: EmailAddress = result as EmailAddress
        val emailAddress: String = value.emailAddress
        viewModel.inboundEmailAddress = emailAddress
        val email: String = viewModel.companyId as String
        val emailValidationDisposable = viewModel.inboundEmailRepository.createAuthRequest(emailAddress, email)
        // Both handlers are empty, so the auth request's outcome and errors are ignored.
        viewModel.addDisposable(emailValidationDisposable.subscribe({ }, { }))
        viewModel.emailState.value = value
    }

    override fun onError(code: Int) {
        // The false flag goes to ErrorMapper with the code.
        viewModel.countState.value = ErrorMapper.fromCode(code, false)
    }

    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }
}
