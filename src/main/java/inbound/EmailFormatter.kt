package inbound

import app.email.ConnectAuthDataSource

/**
 * The inbound e-mail address of a company as the settings screens show it: the address last
 * fetched for that company, or null when none has been fetched yet.
 */
class EmailFormatter(private val inboundEmails: ConnectAuthDataSource) {

    fun format(companyId: String?): String? = companyId?.let { inboundEmails.getLoginToken(it) }
}
