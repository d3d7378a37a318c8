/*
 * Checks on a connect session; each returns an Int, which ValidatorImpl sets to 1 for a pass and 0
 * for a fail.
 */
package validation

import app.connect.model.ConnectSession
import integration.data.Integration

interface Validator {

	fun validateLoginUserId(connectSession: ConnectSession): Int
	fun validateTokenType(connectSession: ConnectSession): Int
	fun validateByRule(connectSession: ConnectSession): Int
	fun validateAlreDexField(connectSession: ConnectSession, integration: Integration): Int
	fun validateNonAlreDexField(connectSession: ConnectSession, integration: Integration): Int
}
