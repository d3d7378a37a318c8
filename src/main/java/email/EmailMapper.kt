/*
 * Converts an email API response into the app's EmailAddress model.
 */
package email

import app.email.EmailAddress
import com.torrinex.blue.api.provider.blue.responses.GetEmailResponse

interface EmailMapper
{
	fun mapEmail(getEmailResponse: GetEmailResponse): EmailAddress
}
