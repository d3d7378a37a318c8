/*
 * Collects every company id from the repository and stores the list as favorite servers.
 */
package app.auth4

import app.server.settings.ServerSettingsStore
import company2.CompanyRepository

class CompanyIdSyncImpl(val companyRepository: CompanyRepository, val serverSettingsStore: ServerSettingsStore) : CompanyIdSync {
  override fun syncCompanyIds() {
    val companies = companyRepository.getCompanies()
    val ids = ArrayList<String>()
    for (company in companies) {
      ids.add(company.companyId)
    }
    // An empty repository still writes an empty list.
    serverSettingsStore.setFavoriteServers(ids)
  }
}
