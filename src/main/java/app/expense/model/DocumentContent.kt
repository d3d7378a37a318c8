package app.expense.model

/**
 * Has no owner fields and keeps its own revision, starting at 0.
 */
class DocumentContent(val document: ByteArray, val contentType: String) {
    var revision = 0
}
