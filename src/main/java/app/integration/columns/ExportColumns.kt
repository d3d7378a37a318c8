/*
 * Declares how a document is turned into a list of export column names, and holds the fixed name
 * sets that ExportColumnsProvider picks by integration and country and then trims by document
 * type. The arrays are shared, so the provider copies one into a new list before removing names.
 * The order given here is the order returned.
 */
package app.integration.columns

import invoice.InvoiceData

interface ExportColumns {

    /**
     * ExportColumnsProvider returns null for integrations that have no column set.
     */
    fun getColumns(data: InvoiceData): List<String>?

    object ColumnSets {

        // ZENNERA; used whole for every country and type.
        val zenneraColumns = arrayOf(
                "Comment",
                "Type",
                "DueAmount",
                "Currency",
                "HighVatAmount",
                "MiddleVatAmount",
                "LowVatAmount",
                "ZeroVatAmount",
                "PaymentDate",
                "CustomData"
        )

        // ADMINISTRATION for any country but NO, null included; receipts lose five names, leaving
        // Comment, Type, Name, DueAmount, TotalVatAmount, Currency, PaymentDate and IsPaid.
        val administrationColumns = arrayOf(
                "Comment",
                "Type",
                "Name",
                "OrganisationNumber",
                "DueAmount",
                "TotalVatAmount",
                "Currency",
                "PaymentDate",
                "IsPaid",
                "InvoiceNumber",
                "OCR",
                "InvoiceDate",
                "DueDate"
        )

        // ADMINISTRATION for NO in any letter case; KID and the three VAT bands take the place of
        // TotalVatAmount and OCR, and receipts keep 10 of the 15 names.
        val administrationNoColumns = arrayOf(
                "Comment",
                "Type",
                "Name",
                "OrganisationNumber",
                "DueAmount",
                "Currency",
                "PaymentDate",
                "IsPaid",
                "InvoiceNumber",
                "InvoiceDate",
                "DueDate",
                "KID",
                "HighVatAmount",
                "MiddleVatAmount",
                "LowVatAmount"
        )

        // melviDor set for any country other than FI, NO and SE, including a null country.
        val melvidorBaseColumns = arrayOf(
                "Comment",
                "Type",
                "Name",
                "DueAmount",
                "Currency",
                "InvoiceNumber",
                "InvoiceDate",
                "DueDate",
                "OrganisationNumber",
                "TotalVatAmount",
                "IsPaid",
                "PaymentDate"
        )

        // MELVIDOR for NO: invoices drop PaymentMethod and CreditCardNumber (16 left), receipts
        // drop InvoiceNumber, InvoiceDate, DueDate and KID (14 left), and other types keep all 18.
        val melvidorNoColumns = arrayOf(
                "Comment",
                "Type",
                "Name",
                "DueAmount",
                "Currency",
                "InvoiceNumber",
                "InvoiceDate",
                "DueDate",
                "OrganisationNumber",
                "TotalVatAmount",
                "IsPaid",
                "PaymentDate",
                "KID",
                "HighVatAmount",
                "MiddleVatAmount",
                "LowVatAmount",
                "CreditCardNumber",
                "PaymentMethod"
        )

        // MELVIDOR for SE: invoices keep 13 names after losing the two payment-card names, and
        // receipts keep 11 after losing the invoice fields and OCR.
        val melvidorSeColumns = arrayOf(
                "Comment",
                "Type",
                "Name",
                "DueAmount",
                "Currency",
                "InvoiceNumber",
                "InvoiceDate",
                "DueDate",
                "OrganisationNumber",
                "IsPaid",
                "PaymentDate",
                "OCR",
                "TotalVatAmount",
                "CreditCardNumber",
                "PaymentMethod"
        )

        // MELVIDOR for FI; with no card names here, invoices keep all 13, while receipts drop
        // ReferenceNumber and the invoice fields, leaving 9.
        val melvidorFiColumns = arrayOf(
                "Comment",
                "Type",
                "Name",
                "DueAmount",
                "Currency",
                "InvoiceNumber",
                "InvoiceDate",
                "DueDate",
                "OrganisationNumber",
                "TotalVatAmount",
                "IsPaid",
                "PaymentDate",
                "ReferenceNumber"
        )

        // AlreDex base set. Invoices and credit notes drop Timestamp and Comment; other types
        // keep only Comment, Type and Timestamp.
        val alreDexBaseColumns = arrayOf(
                "Comment",
                "Type",
                "Name",
                "DueAmount",
                "Currency",
                "InvoiceNumber",
                "InvoiceDate",
                "DueDate",
                "Timestamp",
                "BankAccountNumber"
        )

        // ALREDEX for NL; the base set plus OrganisationNumber and TotalVatAmount, so an invoice
        // or credit note keeps 10 names.
        val alreDexNlColumns = arrayOf(
                "Comment",
                "Type",
                "Name",
                "DueAmount",
                "Currency",
                "InvoiceNumber",
                "InvoiceDate",
                "DueDate",
                "Timestamp",
                "BankAccountNumber",
                "OrganisationNumber",
                "TotalVatAmount"
        )

        // ALREDEX for SE; the NL set plus OCR.
        val alreDexSeColumns = arrayOf(
                "Comment",
                "Type",
                "Name",
                "DueAmount",
                "Currency",
                "InvoiceNumber",
                "InvoiceDate",
                "DueDate",
                "Timestamp",
                "BankAccountNumber",
                "OrganisationNumber",
                "TotalVatAmount",
                "OCR"
        )

        // ALREDEX for NO; the NL set plus KID. For types other than invoice and credit note, all
        // three country sets shrink to Comment, Type and Timestamp, as the base set does.
        val alreDexNoColumns = arrayOf(
                "Comment",
                "Type",
                "Name",
                "DueAmount",
                "Currency",
                "InvoiceNumber",
                "InvoiceDate",
                "DueDate",
                "Timestamp",
                "BankAccountNumber",
                "OrganisationNumber",
                "TotalVatAmount",
                "KID"
        )

        // SEVERA; only the dotted SeveraCustomData names, used whole for every document.
        val severaColumns = arrayOf(
                "SeveraCustomData.Case",
                "SeveraCustomData.EndDateUtc",
                "SeveraCustomData.Product",
                "SeveraCustomData.StartDateUtc",
                "SeveraCustomData.VatPercentage"
        )

        // EXPENSE_MANAGER for any country but FI and SE, null included.
        val expenseManagerColumns = arrayOf(
                "Comment",
                "DueAmount",
                "Timestamp",
                "ExpenseCustomData.ExpenseType",
                "ExpenseCustomData.Currency"
        )

        // EXPENSE_MANAGER for FI or SE; the same set plus TotalVatAmount.
        val expenseManagerFiSeColumns = arrayOf(
                "Comment",
                "DueAmount",
                "Timestamp",
                "ExpenseCustomData.ExpenseType",
                "ExpenseCustomData.Currency",
                "TotalVatAmount"
        )

        // ACCOUNTVIEW; used whole.
        val accountViewColumns = arrayOf(
                "Comment",
                "Type",
                "Name",
                "OrganisationNumber",
                "DueAmount",
                "TotalVatAmount",
                "Timestamp",
                "Currency"
        )

        // GALNOLIX; used whole, with the lower-case vendor name returned exactly as written.
        val galnolixColumns = arrayOf(
                "Comment",
                "Type",
                "Timestamp",
                "vendor",
                "DueAmount",
                "Currency",
                "TotalVatAmount"
        )

    }

}
