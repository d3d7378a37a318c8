/*
 * Builds the EmailAddress solely from the response's inboundEmail field; other fields are ignored.
 */
package email

import app.email.EmailAddress
import com.torrinex.blue.api.provider.blue.responses.GetEmailResponse

class EmailMapperImpl : EmailMapper
{
	override fun mapEmail(getEmailResponse: GetEmailResponse): EmailAddress {
		return EmailAddress(getEmailResponse.inboundEmail)
	}
}
