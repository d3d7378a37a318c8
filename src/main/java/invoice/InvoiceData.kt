/*
 * Mutable holder for one document's metadata, totals and file content, filled by one of four
 * internal constructors and then changed through its public vars. Each constructor assigns its own
 * subset of fields and anything it skips keeps the declared default, so the constructor used
 * decides what a fresh instance holds. All four assign the lateinit contentType and date. Invoice
 * extends it and forwards to the matching constructors. clone gives a shallow copy, so the byte
 * array, dates, lists and nested objects stay shared with the original.
 */
package invoice

import com.torrinex.blue.domain.integration.zennera.model.ZenneraCustomDataValue
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomData
import document.model.DocumentType
import expense.draft.ExpenseDraft
import java.util.Date

open class InvoiceData : Cloneable {
	/**
	 * File payload fields, set by no constructor: a new instance has no bytes, no name, size 0 and
	 * attached false until a caller fills them in.
	 */
	var bytes: ByteArray? = null
	var fileName: String? = null
	var size: Long = 0
	var attached: Boolean = false
	/**
	 * Starts as an empty list rather than null; the two short constructors leave it that way.
	 */
	var zenneraCustomData: List<ZenneraCustomDataValue> = ArrayList()
	/**
	 * lateinit: reading it before assignment throws UninitializedPropertyAccessException, but
	 * every constructor assigns it, the two short ones to "image/jpeg".
	 */
	lateinit var contentType: String
	var sent: Boolean = false
	var id: String? = null

	lateinit var date: Date

	var customer: String? = null
	var documentType: Int = 0
	var verified: Boolean = false
	var language: String? = null
	var locked: Boolean = false
	var copy: Boolean = false
	var status: String? = null
	/**
	 * Nullable: the long constructors copy whatever they get, null included, while the two short
	 * ones always set true or false.
	 */
	var paid: Boolean? = null
	var dueDate: Date? = null
	var projectId: String? = null
	var customerNumber: String? = null
	var customerVat: String? = null
	var customerEmail: String? = null
	var totalWithoutVat: Double? = null
	var totalVat: Double? = null
	var total: Double? = null
	var discount: Double? = null
	var rounding: Double? = null
	var paidAmount: Double? = null
	var paymentTerms: String? = null
	var paymentDate: Date? = null
	var modifiedDate: Date? = null
	var severaCustomData: SeveraCustomData? = null
	var referenceNumber: String? = null
	var ocrNumber: String? = null
	var exchangeRate: Double? = null
	var paymentTermDays: Int? = null
	var projectName: String? = null
	var expense: ExpenseDraft? = null

	var comment: String? = null
	/**
	 * Only the full constructor sets it; instances built by the others keep 0.
	 */
	var version: Int = 0
	var text: String? = null
	var senderName: String? = null
	var senderAddress: String? = null
	var lineCount: Int? = null
	var vatCode: String? = null
	var note: String? = null
	var reference: String? = null
	var weightedAmount: Double? = null
	/**
	 * Set by no constructor: the uploader e-mail sent with a new document, the id shared by the
	 * documents of one background sync run, and whether the form works on the local temp copy.
	 */
	var uploaderEmail: String? = null
	var batchId: String? = null
	var useTempDocument: Boolean = false

	/**
	 * Full form: copies every parameter into the field of the same name; note and the file and
	 * sync fields keep their defaults.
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
	) {
		this.sent = sent
		this.id = id
		this.date = date
		this.customer = customer
		this.documentType = documentType
		this.verified = verified
		this.language = language
		this.contentType = contentType
		this.locked = locked
		this.copy = copy
		this.status = status
		this.paid = paid
		this.dueDate = dueDate
		this.projectId = projectId
		this.customerNumber = customerNumber
		this.customerVat = customerVat
		this.customerEmail = customerEmail
		this.totalWithoutVat = totalWithoutVat
		this.totalVat = totalVat
		this.total = total
		this.discount = discount
		this.rounding = rounding
		this.paidAmount = paidAmount
		this.paymentTerms = paymentTerms
		this.paymentDate = paymentDate
		this.modifiedDate = modifiedDate
		this.zenneraCustomData = zenneraCustomData
		this.severaCustomData = severaCustomData
		this.referenceNumber = referenceNumber
		this.ocrNumber = ocrNumber
		this.exchangeRate = exchangeRate
		this.paymentTermDays = paymentTermDays
		this.projectName = projectName
		this.expense = expense
		this.comment = comment
		this.version = version
		this.text = text
		this.senderName = senderName
		this.senderAddress = senderAddress
		this.lineCount = lineCount
		this.vatCode = vatCode
		this.reference = reference
		this.weightedAmount = weightedAmount
	}

	/**
	 * Relies on Object.clone, which copies field values without copying the objects they point to;
	 * the result keeps the runtime class, so an Invoice clones to an Invoice.
	 */
	public override fun clone(): InvoiceData {
		try {
			return super.clone() as InvoiceData
		} catch (e: CloneNotSupportedException) {
			// Object.clone throws this only for classes that do not implement Cloneable, and this
			// class does, so the branch is not reached; the fallback below returns the same
			// instance, not a copy.
			println(e)
		}

		return this
	}

	/**
	 * Shorter form: locked, copy, status, version, senderName, senderAddress, lineCount, vatCode,
	 * reference and note keep their defaults, e.g. locked false and version 0.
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
	) {
		this.sent = sent
		this.id = id
		this.date = date
		this.customer = customer
		this.documentType = documentType
		this.verified = verified
		this.language = language
		this.contentType = contentType
		this.paid = paid
		this.dueDate = dueDate
		this.projectId = projectId
		this.customerNumber = customerNumber
		this.customerVat = customerVat
		this.customerEmail = customerEmail
		this.totalWithoutVat = totalWithoutVat
		this.totalVat = totalVat
		this.total = total
		this.discount = discount
		this.rounding = rounding
		this.paidAmount = paidAmount
		this.paymentTerms = paymentTerms
		this.paymentDate = paymentDate
		this.modifiedDate = modifiedDate
		this.zenneraCustomData = zenneraCustomData
		this.severaCustomData = severaCustomData
		this.referenceNumber = referenceNumber
		this.ocrNumber = ocrNumber
		this.exchangeRate = exchangeRate
		this.paymentTermDays = paymentTermDays
		this.projectName = projectName
		this.expense = expense
		this.comment = comment
		this.text = text
		this.weightedAmount = weightedAmount
	}

	/**
	 * Minimal form: the content type is fixed to JPEG, and every total, date and flag not set
	 * below stays at its default.
	 */
	@SuppressWarnings("unused")
	internal constructor(sent: Boolean, id: String?, date: Date, customer: String?, documentType: Int,
											 note: String?, reference: String?) {
		this.contentType = ContentType.IMAGE_JPEG.contentType
		this.sent = sent
		this.id = id
		this.date = date
		this.customer = customer
		this.documentType = documentType
		// An invoice type gives paid false, any other type gives true.
		this.paid = documentType != DocumentType.INVOICE.value
		this.locked = false
		this.note = note
		this.reference = reference
	}

	/**
	 * Parameter order differs from the minimal form: sender name and address come before note,
	 * documentType is last, and no reference is taken.
	 */
	@SuppressWarnings("unused")
	internal constructor(
			sent: Boolean,
			id: String?,
			date: Date,
			customer: String?,
			senderName: String?,
			senderAddress: String?,
			note: String?,
			documentType: Int) {

		this.contentType = ContentType.IMAGE_JPEG.contentType
		this.sent = sent
		this.id = id
		this.date = date
		this.customer = customer
		this.documentType = DocumentType.INVOICE.value
		// paid is false for any documentType here, unlike the minimal form above, which derives it
		// from the type.
		this.paid = false
		this.locked = false
		this.senderName = senderName
		this.senderAddress = senderAddress
		this.note = note
		// The stored documentType is this argument, since it is assigned last.
		this.documentType = documentType
	}
}
