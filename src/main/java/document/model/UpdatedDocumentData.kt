package document.model

/**
 * Result of updating a document's metadata on the backend; the reply carries nothing further.
 */
class UpdatedDocumentData
