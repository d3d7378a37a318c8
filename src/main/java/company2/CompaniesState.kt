/*
 * Bundles a company list with its optional token and user id; toString prints all three.
 */
package company2

import com.torrinex.blue.domain.company.Company

data class CompaniesState(
        val companies: List<Company>,
        val token: String?,
        val userId: String) {

    override fun toString(): String {
        return "Companies(onlineCustomers=$companies, token=$token, userId=$userId)"
    }
}
