package document.model

/**
 * Result of deleting a document on the backend; the reply carries nothing further.
 */
class DocumentSummary
