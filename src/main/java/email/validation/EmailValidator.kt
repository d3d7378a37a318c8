/*
 * Rejects null or empty input, then matches Android's EMAIL_ADDRESS pattern in full.
 */
package email.validation

class EmailValidator : RuleChecker {

    override fun isValid(email: String?): Boolean {
        return !email.isNullOrEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
