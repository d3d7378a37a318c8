package app.auth4

/**
 * Brings the stored token list in line with the ids of the stored companies.
 */
interface CompanyIdSync {
  fun syncCompanyIds()
}
