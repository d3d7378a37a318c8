package delivery

import storage.MetadataDao

/**
 * Holds the DAO for DocumentOpenerImpl, which fetches documents through it.
 */
class ReportHolder(val api: MetadataDao)
