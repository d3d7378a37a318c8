/*
 * Chooses the export columns for a document from the integration selected in
 * IntegrationDataManager at call time, the document's country code and its numeric type. Each
 * branch copies a set from ExportColumns.ColumnSets into a fresh list. For ADMINISTRATION, ALREDEX
 * and MELVIDOR it then removes the names that type does not export; removing a name the set lacks
 * changes nothing. Countries compare case-insensitively, and a null country takes the default set.
 */
package app.integration.columns

import document.model.DocumentType
import integration.data.Integration
import integration.data.IntegrationDataManager
import invoice.InvoiceData

class ExportColumnsProvider(private val source: IntegrationDataManager) : ExportColumns {

    override fun getColumns(data: InvoiceData): List<String>? {
        // The when has no else branch, so a new Integration value will not compile until it gets a
        // branch here.
        return when (source.getSelectedItem()) {
            Integration.ACCOUNTVIEW -> ExportColumns.ColumnSets.accountViewColumns.toMutableList()
            Integration.ADMINISTRATION -> {
                val columns: MutableList<String> = if (data.country != null && data.country.equals("NO", ignoreCase = true)) {
                    ExportColumns.ColumnSets.administrationNoColumns.toMutableList()
                } else {
                    ExportColumns.ColumnSets.administrationColumns.toMutableList()
                }
                // Only receipts are trimmed; a Norwegian receipt, for example, keeps Comment,
                // Type, Name, DueAmount, Currency, PaymentDate, IsPaid, HighVatAmount,
                // MiddleVatAmount and LowVatAmount.
                if (data.type == DocumentType.RECEIPT.value) {
                    columns.remove("OrganisationNumber")
                    columns.remove("InvoiceNumber")
                    columns.remove("KID")
                    columns.remove("OCR")
                    columns.remove("InvoiceDate")
                    columns.remove("DueDate")
                }
                columns
            }
            Integration.ALREDEX -> {
                val type = data.type
                // NL is checked first, then NO, then SE; any other code uses the base set.
                val columns = (if (data.country != null && data.country.equals("NL", ignoreCase = true)) {
                    ExportColumns.ColumnSets.alreDexNlColumns.toList()
                } else if (data.country != null && data.country.equals("NO", ignoreCase = true)) {
                    ExportColumns.ColumnSets.alreDexNoColumns.toList()
                } else if (data.country != null && data.country.equals("SE", ignoreCase = true)) {
                    ExportColumns.ColumnSets.alreDexSeColumns.toList()
                } else {
                    ExportColumns.ColumnSets.alreDexBaseColumns.toList()
                }).toMutableList()
                // Example: country "se" and an invoice give alreDexSeColumns without Timestamp and
                // Comment, 11 names from Type to OCR; any other type ends with Comment, Type and
                // Timestamp.
                when (type) {
                    DocumentType.INVOICE.value, DocumentType.CREDIT_NOTE.value -> {
                        columns.remove("Timestamp")
                        columns.remove("Comment")
                    }
                    else -> {
                        columns.remove("Name")
                        columns.remove("DueAmount")
                        columns.remove("Currency")
                        columns.remove("InvoiceNumber")
                        columns.remove("InvoiceDate")
                        columns.remove("DueDate")
                        columns.remove("BankAccountNumber")
                        columns.remove("OrganisationNumber")
                        columns.remove("TotalVatAmount")
                        columns.remove("KID")
                        columns.remove("OCR")
                    }
                }
                columns
            }
            Integration.MELVIDOR -> {
                val type = data.type
                val columns = (if (data.country != null && data.country.equals("FI", ignoreCase = true)) {
                    ExportColumns.ColumnSets.melvidorFiColumns.toList()
                } else if (data.country != null && data.country.equals("NO", ignoreCase = true)) {
                    ExportColumns.ColumnSets.melvidorNoColumns.toList()
                } else if (data.country != null && data.country.equals("SE", ignoreCase = true)) {
                    ExportColumns.ColumnSets.melvidorSeColumns.toList()
                } else {
                    ExportColumns.ColumnSets.melvidorBaseColumns.toList()
                }).toMutableList()
                // There is no else branch: types other than invoice and receipt, credit notes
                // included, keep the whole country set.
                when {
                    type == DocumentType.INVOICE.value -> {
                        columns.remove("PaymentMethod")
                        columns.remove("CreditCardNumber")
                    }
                    type == DocumentType.RECEIPT.value -> {
                        columns.remove("InvoiceNumber")
                        columns.remove("InvoiceDate")
                        columns.remove("DueDate")
                        columns.remove("KID")
                        columns.remove("OCR")
                        columns.remove("ReferenceNumber")
                    }
                }
                columns
            }
            // FI and SE share one set; every other country, or none, gets the shorter set.
            Integration.EXPENSE_MANAGER -> if (data.country != null && (data.country.equals("FI", ignoreCase = true) || data.country.equals("SE", ignoreCase = true))) {
                ExportColumns.ColumnSets.expenseManagerFiSeColumns.toMutableList()
            } else ExportColumns.ColumnSets.expenseManagerColumns.toMutableList()
            Integration.ZENNERA -> ExportColumns.ColumnSets.zenneraColumns.toMutableList()
            Integration.SEVERA -> ExportColumns.ColumnSets.severaColumns.toMutableList()
            Integration.GALNOLIX -> ExportColumns.ColumnSets.galnolixColumns.toMutableList()
            // These integrations have no export columns, and callers get null rather than an empty
            // list.
            Integration.UNKNOWN, Integration.DRAVOTIX, Integration.PROJECT_MANAGEMENT -> null
        }
    }

}

/*
 * The document's country code and type under the names used above.
 */
private val InvoiceData.country get() = note
private val InvoiceData.type get() = documentType
