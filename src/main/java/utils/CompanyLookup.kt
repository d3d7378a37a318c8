package utils

import com.torrinex.blue.domain.company.Company

/**
 * Whether the company with [companyId] is among [companies] and the user can reach it (it came
 * with a company token).
 */
fun isCustomerOnline(companies: List<Company>, companyId: String): Boolean =
    companies.any { it.companyId == companyId && it.companyToken != null }

/** The company with [companyId] among [companies], or null. */
fun findCustomer(companies: List<Company>, companyId: String): Company? =
    companies.find { it.companyId == companyId }
