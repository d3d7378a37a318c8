/*
 * Holds the company repository and integration data manager as public properties, without
 * behavior.
 */
package app.session

import company2.CompanyRepository
import integration.data.IntegrationDataManager

class IntegrationSettings internal constructor(
    val preferences: CompanyRepository,
    val integrationStatusProvider: IntegrationDataManager
) {

}
