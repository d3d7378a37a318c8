package database.entity

import app.expense.model.ReceiptAttachment

/**
 * A row of the metadata table. The Room DAO (app.data.local.MetadataDao) reads and writes it as
 * ReceiptAttachment, so this is the same class under the name the metadata repository uses.
 */
typealias DocumentMetadata = ReceiptAttachment

/**
 * The owner pair every metadata query is scoped to; both columns are NOT NULL in the table.
 */
val DocumentMetadata.userId: String
    get() = ownerUserId!!

val DocumentMetadata.companyId: String
    get() = ownerCompanyId!!

/**
 * The row's `_id`; 0 until the row has been stored.
 */
val DocumentMetadata.localId: Int
    get() = revision
