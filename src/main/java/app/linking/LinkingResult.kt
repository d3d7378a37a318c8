/*
 * Outcomes of link handling: three stateless signals and four cases that carry either an error or
 * the app id, email and company GUID for the next step.
 */
package app.linking

sealed class LinkingResult {
    object NoAction : LinkingResult()
    object Proceed : LinkingResult()
    object Finished : LinkingResult()

    data class AutoCompanySwitch(val companyGuid: String) : LinkingResult()
    data class AppLinkingError(val error: LinkingError) : LinkingResult()
    data class ReLoginNeeded(val appId: Int, val userEmail: String?, val companyGuid: String) : LinkingResult()
    data class ForceSwitchCompany(val userName: String, val companyGuid: String) : LinkingResult()
}
