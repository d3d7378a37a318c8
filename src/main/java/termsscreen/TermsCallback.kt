package termsscreen

import app.terms.UserTermDownloadState
import com.torrinex.blue.domain.custom.model.CustomText
import com.torrinex.blue.terms.ServiceTermsViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Both ends of the terms download: kind 0 receives the downloaded texts and shows the user terms
 * among them, any other kind receives the failure. Either way the state tells the screen the
 * download is over.
 */
class TermsCallback(private val viewModel: ServiceTermsViewModel, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            (value as List<CustomText>).firstOrNull { it.key == "UserTerms" }?.let { viewModel.setTermsHtml(it.value) }
            viewModel.termsResult.setEvent(UserTermDownloadState.Loading)
        } else {
            viewModel.termsResult.setEvent(UserTermDownloadState.UserTermDownloadError(value as Throwable))
        }
    }
}
