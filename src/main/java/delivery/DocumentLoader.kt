package delivery

import company2.CompanyRepository
import storage.MetadataDao

/**
 * Takes the DAO and company repository; body is empty.
 */
class DocumentLoader(
    private val api: MetadataDao,
    private val repository: CompanyRepository
) {

}
