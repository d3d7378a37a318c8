package com.torrinex.blue.settings.inboundemail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import company2.CompanyRepository
import app.email.EmailAddress
import inbound.EmailFormatter
import email.validation.EmailValidator
import app.email.ConnectAuthDataSource as InboundEmailRepository
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

/**
 * ViewModel of the inbound email screen.
 */
@HiltViewModel
class InboundEmailViewModel @Inject constructor(
    schedulers: SchedulerProvider,
    val inboundEmailRepository: InboundEmailRepository,
    private val companyRepository: CompanyRepository,
    private val emailValidator: EmailValidator,
    private val emailFormatter: EmailFormatter
) : DisposableViewModel(schedulers) {

    /**
     * LiveData holding the [EmailAddress] state.
     */
    val emailState = MutableLiveData<EmailAddress>();

    /**
     * LiveData holding an [Int] count.
     */
    val countState = MutableLiveData<Int>()

    /**
     * Company id used to build the inbound email address.
     */
    val companyId by lazy { companyRepository.getUserId() }

    /**
     * Generated address, kept for reuse.
     */
    var inboundEmailAddress: String? = null

    /**
     * Returns the formatted inbound email address, creating it on first use.
     */
    val inboundEmail: String? get() = if (inboundEmailAddress != null) {
        // Once formatted, the same address is returned on every later call.
        inboundEmailAddress
    } else {
        // companyId is lazy, so getUserId runs only on the first format. If format returns null,
        // the field stays null and the next call formats again.
        inboundEmailAddress = emailFormatter.format(companyId)
        inboundEmailAddress
    }
}
