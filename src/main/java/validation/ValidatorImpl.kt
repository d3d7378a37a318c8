package validation

import app.connect.model.ConnectSession
import email.validation.RuleChecker
import integration.data.Integration

class ValidatorImpl(val rule: RuleChecker) : Validator {

	override fun validateLoginUserId(connectSession: ConnectSession): Int {
		return if(connectSession.loginUserId.isNullOrEmpty())
			0 else 1
	}

	override fun validateTokenType(connectSession: ConnectSession): Int {
		return if(connectSession.tokenType.isNullOrEmpty())
			0 else 1
	}

	override fun validateByRule(connectSession: ConnectSession): Int {
		return if(rule.isValid(connectSession.loginUserName))
			1 else 0
	}

	/**
	 * Yields 1 only for ALREDEX with a non-empty lastCompanyId; any other integration yields
	 * 0.
	 */
	override fun validateAlreDexField(connectSession: ConnectSession, integration: Integration): Int {
		return if(integration == Integration.ALREDEX && !connectSession.lastCompanyId.isNullOrEmpty())
			1 else 0
	}

	/**
	 * Mirror of the auto invoice check: passes only for non-ALREDEX integrations with a
	 * non-empty lastCompanyId.
	 */
	override fun validateNonAlreDexField(connectSession: ConnectSession, integration: Integration): Int {
		return if(integration != Integration.ALREDEX && !connectSession.lastCompanyId.isNullOrEmpty())
			1 else 0
	}
}
