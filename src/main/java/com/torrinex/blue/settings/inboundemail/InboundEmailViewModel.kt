package com.torrinex.blue.settings.inboundemail

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import company.CompanyRepository
import app.email.EmailAddress
import inbound.EmailFormatter
import inbound.EmailValidator
import inbound.InboundEmailRepository
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

/**
 * ViewModel of the inbound email screen.
 */
class InboundEmailViewModel @ViewModelInject constructor(
    schedulers: SchedulerProvider,
    private val inboundEmailRepository: InboundEmailRepository,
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
    private val companyId by lazy { companyRepository.getUserId() }

    /**
     * Generated address, kept for reuse.
     */
    private var inboundEmailAddress: String? = null

    /**
     * Returns the formatted inbound email address, creating it on first use.
     */
    fun getInboundEmail(): String? = if (inboundEmailAddress != null) {
        // Once formatted, the same address is returned on every later call.
        inboundEmailAddress
    } else {
        // companyId is lazy, so getUserId runs only on the first format. If format returns null,
        // the field stays null and the next call formats again.
        inboundEmailAddress = emailFormatter.format(companyId)
        inboundEmailAddress
    }
}
