/*
 * Invoice is an InvoiceData that adds no fields or methods, only three internal constructors. Each
 * passes its arguments to the InvoiceData constructor of the same shape, so field assignment and
 * defaults all happen in the superclass, and instances mutate and clone just as InvoiceData does.
 * Changing a parameter list here means changing the matching superclass constructor too, or the
 * super call stops compiling.
 */
package invoice

import com.torrinex.blue.domain.integration.zennera.model.ZenneraCustomDataValue
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomData
import expense.draft.ExpenseDraft
import java.util.Date

class Invoice : InvoiceData {
	/**
	 * Full form, forwarded to InvoiceData's largest constructor; fields it does not take, such as
	 * note, bytes, uploaderEmail, batchId and useTempDocument, start at their declared defaults.
	 */
	internal constructor(
			sent: Boolean,
			id: String?,
			date: Date,
			customer: String?,
			documentType: Int,
			verified: Boolean,
			language: String?,
			contentType: String,
			locked: Boolean,
			copy: Boolean,
			status: String?,
			paid: Boolean?,
			dueDate: Date?,
			projectId: String?,
			customerNumber: String?,
			customerVat: String?,
			customerEmail: String?,
			totalWithoutVat: Double?,
			totalVat: Double?,
			total: Double?,
			discount: Double?,
			rounding: Double?,
			paidAmount: Double?,
			paymentTerms: String?,
			paymentDate: Date?,
			modifiedDate: Date?,
			zenneraCustomData: List<ZenneraCustomDataValue>,
			severaCustomData: SeveraCustomData?,
			referenceNumber: String?,
			ocrNumber: String?,
			exchangeRate: Double?,
			paymentTermDays: Int?,
			projectName: String?,
			expense: ExpenseDraft?,
			comment: String?,
			version: Int,
			text: String?,
			senderName: String?,
			senderAddress: String?,
			lineCount: Int?,
			vatCode: String?,
			reference: String?,
			weightedAmount: Double?
	) : super(
			sent,
			id,
			date,
			customer,
			documentType,
			verified,
			language,
			contentType,
			locked,
			copy,
			status,
			paid,
			dueDate,
			projectId,
			customerNumber,
			customerVat,
			customerEmail,
			totalWithoutVat,
			totalVat,
			total,
			discount,
			rounding,
			paidAmount,
			paymentTerms,
			paymentDate,
			modifiedDate,
			zenneraCustomData,
			null,
			referenceNumber,
			ocrNumber,
			exchangeRate,
			paymentTermDays,
			projectName,
			null,
			comment,
			version,
			text,
			senderName,
			senderAddress,
			lineCount,
			vatCode,
			reference,
			weightedAmount
	)

	/**
	 * Shorter form without locked, copy, status, version, the sender fields, lineCount, vatCode or
	 * reference; the superclass leaves those at defaults such as locked false, status null and
	 * version 0.
	 */
	@SuppressWarnings("unused")
	internal constructor(
			sent: Boolean,
			id: String?,
			date: Date,
			customer: String?,
			documentType: Int,
			verified: Boolean,
			language: String?,
			contentType: String,
			paid: Boolean?,
			dueDate: Date?,
			projectId: String?,
			customerNumber: String?,
			customerVat: String?,
			customerEmail: String?,
			totalWithoutVat: Double?,
			totalVat: Double?,
			total: Double?,
			discount: Double?,
			rounding: Double?,
			paidAmount: Double?,
			paymentTerms: String?,
			paymentDate: Date?,
			modifiedDate: Date?,
			zenneraCustomData: List<ZenneraCustomDataValue>,
			severaCustomData: SeveraCustomData?,
			referenceNumber: String?,
			ocrNumber: String?,
			exchangeRate: Double?,
			paymentTermDays: Int?,
			projectName: String?,
			expense: ExpenseDraft?,
			comment: String?,
			text: String?,
			weightedAmount: Double?
	) : super(
			sent,
			id,
			date,
			customer,
			documentType,
			verified,
			language,
			contentType,
			paid,
			dueDate,
			projectId,
			customerNumber,
			customerVat,
			customerEmail,
			totalWithoutVat,
			totalVat,
			total,
			discount,
			rounding,
			paidAmount,
			paymentTerms,
			paymentDate,
			modifiedDate,
			zenneraCustomData,
			null,
			referenceNumber,
			ocrNumber,
			exchangeRate,
			paymentTermDays,
			projectName,
			null,
			comment,
			text,
			weightedAmount
	)

	/**
	 * Minimal form: InvoiceData fixes the content type to "image/jpeg" and marks the document paid
	 * unless documentType equals the invoice type value.
	 */
	@SuppressWarnings("unused")
	internal constructor(sent: Boolean, id: String?, date: Date, customer: String?, documentType: Int,
											 note: String?, reference: String?) : super(sent, id, date, customer, documentType, note, reference)
}
