package details

/**
 * The recipient of a scanned document as the scan read it: its organisation number and its name.
 */
data class DocumentDetails(val organisationNumber: String?, val name: String?)
