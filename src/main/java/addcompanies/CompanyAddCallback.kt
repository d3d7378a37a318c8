/*
 * Host contract: AddCompaniesFragment's onAttach requires its context to implement this.
 */
package addcompanies

interface CompanyAddCallback {
    fun onCompanyAdded()
}
