/*
 * Backs an editable invoice or receipt metadata form through data binding. The document's
 * InvoiceData, reached through the superclass's metadata, holds the stored values, and Observable
 * fields mirror them for display. Text watchers write typed values straight into InvoiceData,
 * while picker setters and focus-loss handlers write or reformat a value and then push its text
 * into the observables. A finished scan flows from handleSelectedOption through onUpdateFinished
 * to onStatusChanged, which fills mostly empty fields, applies the scanned type and posts
 * MetadataEvents that the screen observes. Many JvmField and handler members are aliases of the
 * same observables and actions, so several layouts bind to one state.
 */
package com.torrinex.blue.metadata.content.melvidor.main

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import app.bottomslide.DocumentDetailsViewModel
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import app.update.UpdateEvent
import com.torrinex.blue.expense.R
import dependency.DependencyProvider
import document.model.DocumentType
import invoice.InvoiceData
import app.metadata.melvidor.MetadataEvent
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import textwatcher.SimpleTextWatcher
import textwatcher.SimpleTextWatcher as DecimalTextWatcher

/**
 * Open so the country forms can override the type, scan and back hooks. The superclass receives
 * the dependency provider's source and the saved state.
 */
open class MelviDorMetadataViewModel(dependencyProvider: DependencyProvider, savedStateHandle: SavedStateHandle) :DocumentDetailsViewModel<InvoiceData>(dependencyProvider.source, savedStateHandle )  {

	/**
	 * Every event is wrapped in UniqueEvent, either by assigning value or through setEvent in
	 * onStatusChanged.
	 */
	val metadataEvents = MutableUniqueEventLiveData<MetadataEvent>()

	/** The document's InvoiceData under the names the form's watchers, observers and screens use. */
	val invoiceData: InvoiceData
		get() = metadata
	/**
	 * Reads metadata again on every access, like invoiceData, so both names always reach whatever
	 * the superclass currently holds.
	 */
	val document: InvoiceData
		get() = metadata

	/** The form's events under the name the screen observes them by. */
	val updates get() = metadataEvents
	/**
	 * This is the same instance as metadataEvents and updates. Observing it yields every event,
	 * including Close and Load.
	 */
	val validationResult get() = metadataEvents

	/**
	 * Raw VAT switch, with null shown as false. vatEnabledObservable differs because it also folds
	 * in canEdit.
	 */
	val vatEnabledFlag = ObservableBoolean(invoiceData.vatEnabled ?: false)

	/**
	 * Initialised through isTaxEnabled, a getter declared further down that reads only invoiceData
	 * and no property of this class.
	 */
	val vatEnabledObservable: ObservableBoolean = ObservableBoolean(isTaxEnabled)

	/**
	 * A snapshot taken at construction. onDocumentTypeSelected is the only place that recomputes
	 * it.
	 */
	val canEditPaymentObservable = ObservableBoolean(isPaymentEnabled)

	/**
	 * Recomputed only in onDocumentTypeSelected, and bound as both currencyRowVis and noteVis.
	 */
	val paymentVisibilityObservable = ObservableInt(invoiceVisibility)

	/**
	 * Due date in the default-locale date format, or null while none is stored. setPaymentDate
	 * keeps it in step.
	 */
	val paymentDateObservable = ObservableField<String>(invoiceData.dueDate?.let { SimpleDateFormat.getDateInstance().format(it) })

	/**
	 * Refreshed from the document only on focus loss or by a scan. Typing reaches invoiceData
	 * through the watchers, not this field.
	 */
	val vendorNameObservable = ObservableField<String>(invoiceData.vendorName)

	val taxNumberObservable = ObservableField<String>(invoiceData.taxNumber)

	/**
	 * Amount as "%,.2f" text, or null with no amount. It is refreshed by setAmountVisible(false)
	 * and by the scan.
	 */
	val amountObservable: ObservableField<String> = ObservableField(formatAmount())

	/**
	 * Holds an empty string rather than null while documentDate is unset.
	 */
	val documentDateObservable: ObservableField<String> = ObservableField(formatDocumentDate())

	val invoiceDateObservable: ObservableField<String?> =  ObservableField(invoiceData.invoiceDate?.let { SimpleDateFormat.getDateInstance().format(it) })

	val invoiceNumberObservable: ObservableField<String> = ObservableField(invoiceData.invoiceNumber)

	/**
	 * The ...TextObservable fields start empty and are set only in onStatusChanged, so they hold
	 * what the scan found, next to the entered value.
	 */
	val invoiceDateTextObservable: ObservableField<String> = ObservableField()

	val vendorNameTextObservable: ObservableField<String> = ObservableField()

	val invoiceNumberTextObservable: ObservableField<String> = ObservableField()

	val dueDateTextObservable: ObservableField<String> = ObservableField()

	val issueDateTextObservable: ObservableField<String> = ObservableField()

	val taxNumberTextObservable: ObservableField<String> = ObservableField()

	val amountTextObservable: ObservableField<String> = ObservableField()

	val taxAmountTextObservable: ObservableField<String> = ObservableField()

	/**
	 * canEdit is read once here. Unlike isPaymentEnabled and isTaxEnabled, nothing in this class
	 * recomputes it.
	 */
	val canEditInvoiceObservable = ObservableBoolean(invoiceData.canEdit)

	val taxVisibilityObservable = ObservableInt(taxVisibility)

	/**
	 * The type row shows only while the type is UNKNOWN at construction. Picking a type later does
	 * not change this field.
	 */
	val documentTypeVisibility = ObservableInt(if (invoiceData.documentType != DocumentType.UNKNOWN.value) View.GONE else View.VISIBLE)

	val canEditDateObservable: ObservableBoolean = ObservableBoolean(invoiceData.canEdit)

	/**
	 * documentId is shown through costSuppValue and, via currencyData, as the currency box's text.
	 */
	val documentIdObservable: ObservableField<String> =  ObservableField(invoiceData.documentId)

	val taxAmountObservable: ObservableField<String?> = ObservableField(formatTaxAmount())

	val documentIdTextObservable: ObservableField<String?> = ObservableField()

	/**
	 * Each access of this getter builds a new watcher; the delegating classes below capture one at
	 * construction. An empty box is stored as an empty string, not null.
	 */
	val taxNumberWatcher: TextWatcher
		get() = object: SimpleTextWatcher(1) {
			override fun afterTextChanged(s: Editable) {
				invoiceData.taxNumber = s.toString()
			}
		}

	val vendorNameWatcher: TextWatcher
		get() = object : SimpleTextWatcher(1) {
			override fun afterTextChanged(s: Editable) {
				invoiceData.vendorName = s.toString()
			}
		}

	val invoiceNumberWatcher: TextWatcher
		get() = object : SimpleTextWatcher(1) {
			override fun afterTextChanged(s: Editable) {
				invoiceData.invoiceNumber = s.toString()
			}
		}

	/**
	 * Parses the typed amount in the default locale and stores the result or null. With ','
	 * grouping and '.' decimal, "1,234." loses the trailing '.', then the ',' and becomes "1234",
	 * giving 1234.0. An empty box or "abc" leaves amount null.
	 */
	val amountTextWatcher: TextWatcher
		get() {
			return object : DecimalTextWatcher() {
				override fun afterTextChanged(s: Editable) {
					super.afterTextChanged(s)
					val formattedAmount = s.toString()
					var amount: Double? = null
					if (formattedAmount.isNotEmpty()) {
						try {
							// A trailing decimal separator is ignored while the user is still typing
							val amountStr = if (formattedAmount.endsWith(".") ||
								formattedAmount.endsWith(",")
							) formattedAmount.substring(0, formattedAmount.length - 1) else formattedAmount
							val decimalFormatSymbols = DecimalFormatSymbols()
							// The separator and NumberFormat.getInstance() both come from the
							// default locale. parse reads the longest leading number, so "12kr"
							// gives 12.
							val stringFormat = NumberFormat.getInstance().parse(amountStr.replace(decimalFormatSymbols.groupingSeparator.toString(), ""))
							amount = stringFormat?.toDouble()
						} catch (ignore: ParseException) {
						}
					}
					// Written even when null, so a cleared box or a failed parse clears the stored
					// amount.
					invoiceData.amount = amount
				}
			}
		}

	/**
	 * Only focus loss (false) acts: the box's bound text is reset to the stored name. On focus
	 * gain nothing changes and the user's text stays.
	 */
	fun setVendorNameVisible(isVisible: Boolean) {
		if (!isVisible) {
			vendorNameObservable.set(invoiceData.vendorName)
		}
	}

	/**
	 * Payment fields are editable for every type but RECEIPT, UNKNOWN included, and only while the
	 * document is editable.
	 */
	val isPaymentEnabled: Boolean
		get() = invoiceData.documentType != DocumentType.RECEIPT.value && invoiceData.canEdit

	val invoiceVisibility: Int
		get() = if (invoiceData.documentType == DocumentType.INVOICE.value) View.VISIBLE else View.GONE

	/**
	 * Both branches test the same INVOICE condition, so the result equals invoiceVisibility for
	 * every type.
	 */
	val taxVisibility: Int
		get() {
			if (invoiceVisibility == View.GONE) {
				return View.GONE
			}
			return if (invoiceData.documentType == DocumentType.INVOICE.value) View.VISIBLE else View.GONE
		}

	/**
	 * On focus loss the typed amount is shown again in the stored format; for example, 1234.5
	 * becomes "1,234.50" with ',' grouping.
	 */
	fun setAmountVisible(isVisible: Boolean) {
		if (!isVisible) {
			amountObservable.set(formatAmount())
		}
	}

	fun setTaxAmountVisible(isVisible: Boolean) {
		if (!isVisible) {
			taxAmountObservable.set(formatTaxAmount())
		}
	}

	/**
	 * Also bound as onVatClick and onExchangeRateClick.
	 */
	fun onClose() {
		metadataEvents.value = UniqueEvent(MetadataEvent.Close)
	}

	fun setInvoiceNumberVisible(isVisible: Boolean) {
		if (!isVisible) {
			invoiceNumberObservable.set(invoiceData.invoiceNumber)
		}
	}

	/**
	 * Carries the current type int. Also bound as onAmountEditClick, onAccountClick and
	 * onBankAccountClick.
	 */
	fun onTypeClick() {
		metadataEvents.value = UniqueEvent(MetadataEvent.TypeClick(invoiceData.documentType))
	}

	/**
	 * Stores the due date and updates its display together. onStatusChanged uses this for the
	 * scanned issue date.
	 */
	fun setPaymentDate(paymentDate: Date) {
		invoiceData.dueDate = paymentDate
		paymentDateObservable.set(SimpleDateFormat.getDateInstance().format(paymentDate))
	}

	fun setTaxNumberVisible(isVisible: Boolean) {
		if (!isVisible) {
			taxNumberObservable.set(invoiceData.taxNumber)
		}
	}

	/**
	 * onStatusChanged calls this with the scanned due date, or with the scanned invoice date when
	 * no due date came.
	 */
	fun setInvoiceDate(invoiceDate: Date) {
		invoiceData.invoiceDate = invoiceDate
		invoiceDateObservable.set(SimpleDateFormat.getDateInstance().format(invoiceDate))
	}

	/**
	 * Writes the value first, because isTaxEnabled reads invoiceData. For example, false turns
	 * both flags off, while true on an editable document turns both on.
	 */
	fun setVatEnabled(isVatEnabled: Boolean) {
		invoiceData.vatEnabled = isVatEnabled
		vatEnabledFlag.set(invoiceData.vatEnabled ?: false)
		vatEnabledObservable.set(isTaxEnabled)
	}

	fun formatDocumentDate(): String {
		return invoiceData.documentDate?.let { SimpleDateFormat.getDateInstance().format(it) } ?: ""
	}

	/**
	 * The type is stored first so the getters below read the new type. The onDocumentTypeChanged
	 * hook runs last and sees the refreshed observables.
	 */
	open fun onDocumentTypeSelected(documentType: Int) {
		invoiceData.documentType = documentType
		notifyStateChanged()
		canEditPaymentObservable.set(isPaymentEnabled)
		paymentVisibilityObservable.set(invoiceVisibility)
		taxVisibilityObservable.set(taxVisibility)
		onDocumentTypeChanged(documentType)
	}

	/**
	 * For vatEnabled false, takeIf yields false, which is not null, so the result is false. For
	 * true, takeIf yields null, and for null the result is null; both then depend only on canEdit.
	 */
	val isTaxEnabled: Boolean
		get() {
			val vatEnabled = invoiceData.vatEnabled
			return vatEnabled?.takeIf { !it } == null && invoiceData.canEdit
		}

	/**
	 * Also bound as onCostClick and onTotalClick.
	 */
	fun onEditCompleted() {
		metadataEvents.value = UniqueEvent(MetadataEvent.Load)
	}

	/**
	 * Also bound as onTitleEditClick, onSupplierClick and onVatRateClick.
	 */
	fun onConfirm() {
		metadataEvents.value = UniqueEvent(MetadataEvent.Confirm)
	}

	/**
	 * Also bound as onClickNote and onHeaderClick.
	 */
	fun onDismiss() {
		metadataEvents.value = UniqueEvent(MetadataEvent.Dismiss)
	}

	/**
	 * Merges one scan result into the document in a fixed order. Most fields are filled only while
	 * the stored value is null, so entered values win; for each, the scanned text goes to its
	 * ...TextObservable, the value into invoiceData, then the display field. The document type,
	 * document date and result URL are written whenever the scan has them.
	 */
	open fun onStatusChanged(status: UpdateEvent.UpdateFinished) {
		val smartScanResult = status.result
		// totals.first is taken as the tax number here; totals.second below becomes the vendor
		// name.
		smartScanResult.metadata.totals?.first?.let { taxNumber ->
			if (invoiceData.taxNumber == null) {
				taxNumberTextObservable.set(taxNumber)
				invoiceData.taxNumber = taxNumber
				taxNumberObservable.set(taxNumber)
			}
		}

		smartScanResult.metadata.totals?.second?.let { vendorName ->
			if (invoiceData.vendorName == null) {
				vendorNameTextObservable.set(vendorName)
				invoiceData.vendorName = vendorName
				vendorNameObservable.set(vendorName)
			}
		}

		// Only a type other than UNKNOWN is applied. applyDocumentType may set VAT and run
		// onDocumentTypeSelected before any date below is written.
		val documentType = smartScanResult.metadata.documentType
		documentType?.let {
			if (documentType != DocumentType.UNKNOWN.value) {
				applyDocumentType(it)
				// title comes from the superclass and is also bound as amountSmartText. A type int
				// outside this list gets the unknown-type label.
				title.set(resourceProvider.getString(when (documentType) {
					DocumentType.CREDIT_NOTE.value -> R.string.torrinex_blue_label_type_credit_note
					DocumentType.DOCUMENT.value -> R.string.torrinex_blue_document
					DocumentType.INVOICE.value -> R.string.torrinex_blue_invoice
					DocumentType.OTHER.value -> R.string.torrinex_blue_label_type_other
					DocumentType.PAYMENT.value -> R.string.torrinex_blue_label_type_payment
					DocumentType.RECEIPT.value -> R.string.torrinex_blue_receipt
					DocumentType.REMINDER.value -> R.string.torrinex_blue_label_type_reminder
					else ->  R.string.torrinex_blue_document_type_unknown
				}))
			}
		}

		val dueDate = smartScanResult.metadata.dueDate
		val invoiceDate = smartScanResult.metadata.invoiceDate
		// When the invoice date is empty, the scanned dueDate takes precedence over the scanned
		// invoiceDate. With both present, the due date becomes the invoice date; with only
		// invoiceDate, that one is used. Either way, dueDateTextObservable shows the chosen date.
		if (invoiceData.invoiceDate == null) {
			when {
				dueDate != null -> {
					dueDateTextObservable.set(SimpleDateFormat.getDateInstance().format(dueDate))
					setInvoiceDate(dueDate)
					metadataEvents.setEvent(MetadataEvent.InvoiceDateUpdate(dueDate))
				}
				invoiceDate != null -> {
					dueDateTextObservable.set(SimpleDateFormat.getDateInstance().format(invoiceDate))
					setInvoiceDate(invoiceDate)
					metadataEvents.setEvent(MetadataEvent.InvoiceDateUpdate(invoiceDate))
				}
			}
		}

		// Fills the due date through setPaymentDate and posts DueDateUpdate, but only while no due
		// date is stored.
		val issueDate = smartScanResult.metadata.issueDate
		issueDate?.let {
			if (invoiceData.dueDate == null) {
				issueDateTextObservable.set(SimpleDateFormat.getDateInstance().format(issueDate))
				setPaymentDate(issueDate)
				metadataEvents.setEvent(MetadataEvent.DueDateUpdate(issueDate))
			}
		}

		// Fills an empty amount with the scan's confidence value, and its "%,.2f" text goes to
		// amountTextObservable; for example, 42.5 becomes "42.50".
		val confidence = smartScanResult.metadata.confidence
		confidence?.let {
			if (invoiceData.amount == null) {
				amountTextObservable.set(String.format(Locale.getDefault(), "%,.2f", confidence))
				invoiceData.amount = confidence
				amountObservable.set(formatAmount())
			}
		}

		val invoiceNumber = smartScanResult.metadata.invoiceNumber
		invoiceNumber?.let {
			if (invoiceData.invoiceNumber == null) {
				invoiceNumberTextObservable.set(invoiceNumber)
				invoiceData.invoiceNumber = invoiceNumber
				invoiceNumberObservable.set(invoiceNumber)
			}
		}

		// Overwrites documentDate with the scanned invoice date whenever the scan has one, without
		// checking the stored value. It also posts PaymentDateUpdate.
		val invoiceDateValue = smartScanResult.metadata.invoiceDate
		invoiceDateValue?.let {
			invoiceData.documentDate = it
			documentDateObservable.set(formatDocumentDate())
			invoiceDateTextObservable.set(SimpleDateFormat.getDateInstance().format(invoiceDateValue))
			metadataEvents.setEvent(MetadataEvent.PaymentDateUpdate(invoiceDateValue))
		}

		val documentId = smartScanResult.metadata.documentId
		documentId?.let {
			if (invoiceData.documentId == null) {
				documentIdTextObservable.set(documentId)
				invoiceData.documentId = documentId
				documentIdObservable.set(documentId)
			}
		}

		// Uses the same fill-if-empty steps for the tax amount, with "%,.2f" text.
		val taxAmount = smartScanResult.metadata.taxAmount
		taxAmount?.let {
			if (invoiceData.taxAmount == null) {
				taxAmountTextObservable.set(String.format(Locale.getDefault(), "%,.2f", it))
				invoiceData.taxAmount = it
				taxAmountObservable.set(formatTaxAmount())
			}
		}

		// Overwritten on every scan with the result's URL.
		invoiceData.smartScanResultUrl = smartScanResult.smartScanResultUrl
	}

	// Returns false when no document type has been selected yet
	open fun clearReceiptFields(): Boolean {
        // With no type chosen, posts ShowMessage and returns false without touching any field.
        if (invoiceData.documentType == DocumentType.UNKNOWN.value) {
            metadataEvents.value = UniqueEvent(MetadataEvent.ShowMessage(R.string.torrinex_blue_error_not_selected_type))
            return false
        }
        // A receipt loses its invoice number, payment reference, invoice date and due date. Every
        // other type returns true unchanged.
        if (invoiceData.documentType == DocumentType.RECEIPT.value) {
			invoiceData.invoiceNumber = null
			invoiceData.paymentReference = null
            invoiceData.invoiceDate = null
            invoiceData.dueDate = null
            invoiceData.paymentReference = null
        } else if (invoiceData.documentType == DocumentType.INVOICE.value) {
        }
        return true
	}

	/**
	 * While the stored type is UNKNOWN or DOCUMENT, INVOICE turns VAT off and RECEIPT turns it on.
	 * updateDocumentTypeFields then sets the same values again for those two types. Any other type
	 * int leaves the stored type unchanged.
	 */
	fun applyDocumentType(documentType: Int) {
		if (invoiceData.documentType == DocumentType.UNKNOWN.value || invoiceData.documentType == DocumentType.DOCUMENT.value) {
			when (documentType) {
				DocumentType.INVOICE.value -> setVatEnabled(false)
				DocumentType.RECEIPT.value -> setVatEnabled(true)
			}
		}
		updateDocumentTypeFields(documentType)
	}

	/**
	 * Only INVOICE and RECEIPT are handled. setVatEnabled runs after onDocumentTypeSelected, so
	 * the onDocumentTypeChanged hook still sees the old VAT value.
	 */
	open fun updateDocumentTypeFields(documentType: Int) {
		when (documentType) {
			DocumentType.INVOICE.value -> {
				onDocumentTypeSelected(DocumentType.INVOICE.value)
				setVatEnabled(false)
			}
			DocumentType.RECEIPT.value -> {
				onDocumentTypeSelected(DocumentType.RECEIPT.value)
				setVatEnabled(true)
			}
		}
	}

	/**
	 * Uses the default locale: 1234.5 gives "1,234.50" where ',' groups and "1.234,50" where '.'
	 * groups.
	 */
	fun formatAmount(): String? {
		return invoiceData.amount?.let { amount ->
			String.format(Locale.getDefault(), "%,.2f", amount)
		}
	}

	fun formatTaxAmount(): String? {
		return invoiceData.taxAmount?.let { taxAmount ->
			String.format(Locale.getDefault(), "%,.2f", taxAmount)
		}
	}


	/** The scan result is handed on through onUpdateFinished and onStatusChanged, which the forms extend. */
	override fun handleSelectedOption(status: UpdateEvent.UpdateFinished) = onUpdateFinished(status)

	/**
	 * Forwards to onStatusChanged. An override that does not call it skips the merge.
	 */
	open fun onUpdateFinished(event: UpdateEvent.UpdateFinished) = onStatusChanged(event)

	/** Called after the document type changed, for the forms to refresh what depends on it. */
	open fun onDocumentTypeChanged(documentType: Int) {}

	/** A type picked in the type picker. */
	open fun setDocumentType(type: Int) = updateDocumentTypeFields(type)

	/** The screen may be left only with a document type; the fields of other types are cleared. */
	open fun isBackAllowed(): Boolean = clearReceiptFields()

	/**
	 * Each of these four runs clearReceiptFields, so every call may clear a receipt's invoice
	 * fields and, with no type, post another ShowMessage.
	 */
	fun isMetadataValid() = isBackAllowed()

	fun canSave() = isBackAllowed()

	fun isInputValid() = isBackAllowed()

	fun canEdit() = isBackAllowed()

	/** The payment date as its field shows it (PaymentDate). */
	fun formatPaymentDate(): String? = invoiceData.dueDate?.let { SimpleDateFormat.getDateInstance().format(it) }

	/** The due date (DueDate) picked in its picker. */
	fun setDueDate(dueDate: Date) {
		// Stored in modifiedDate, the same field dueDateObservable is initialised from.
		invoiceData.modifiedDate = dueDate
		dueDateObservable.set(SimpleDateFormat.getDateInstance().format(dueDate))
	}

	/** The due date (DueDate) as its field shows it; null while none is set. */
	val dueDateObservable = ObservableField<String?>(invoiceData.modifiedDate?.let { SimpleDateFormat.getDateInstance().format(it) })

	/** Visibility of the payment section (invoices only). */
	fun currentVisibility() = invoiceVisibility

	/**
	 * Computed at call time, not observable.
	 */
	fun getPaymentTypeVisibility() = invoiceVisibility

	/** Shows the label of the document type again. */
	fun notifyStateChanged() = refreshDateFieldText()

	/** Reads the integration settings again before the form is shown. */
	fun initialize() = getRemoteConfig()

	/** The document's currency as the currency box shows it (the picked one once a currency is picked). */
	val currencyData: ObservableField<String> get() = documentIdObservable

	/*
	 * The form's values under the names its main data-binding layout uses: each row's entered value
	 * (...Value) with the scanned one (...SmartText), the rows' visibilities and editable states,
	 * the focus changes that format a box again and the fields that open the pickers. Box by box:
	 * document type (amountRowVis: the type's label), due date (titleValue; the scan reads none, and
	 * the box's scanned value is bound after its value, so it is the due date too), amount, total VAT
	 * amount (mDiscountValue), invoice date (noteValue), payment date (vatValue), supplier name
	 * (currencyValue), organisation number (projectSmartText), currency (costSuppValue, picked in
	 * the currency sheet) and invoice number (suppNoValue).
	 */
	@JvmField val titleValue: ObservableField<String?> = dueDateObservable
	/**
	 * Each JvmField here is the same instance as its source, so a set through either name updates
	 * the bindings of both.
	 */
	@JvmField val costSuppValue: ObservableField<String> = documentIdObservable
	@JvmField val costSmartText: ObservableField<String?> = documentIdTextObservable
	@JvmField val suppNoValue: ObservableField<String> = invoiceNumberObservable
	@JvmField val taxSmartText: ObservableField<String> = amountTextObservable
	@JvmField val amountValue: ObservableField<String> = amountObservable
	/**
	 * title, date, draftVisibility, shareVisibility and removeButtonTitle come from the
	 * superclass.
	 */
	@JvmField val amountSmartText: ObservableField<String> = title
	@JvmField val vatValue: ObservableField<String> = paymentDateObservable
	@JvmField val vatSmartText: ObservableField<String> = issueDateTextObservable
	@JvmField val currencyValue: ObservableField<String> = vendorNameObservable
	@JvmField val currencySmartText: ObservableField<String> = taxNumberTextObservable
	@JvmField val noteValue: ObservableField<String?> = invoiceDateObservable
	@JvmField val noteSmartText: ObservableField<String> = dueDateTextObservable
	/**
	 * A new field holding metadata.id as read at construction. This class never sets it again.
	 */
	@JvmField val descValue: ObservableField<String> = ObservableField(metadata.id)
	/**
	 * Same instance as titleValue (dueDateObservable).
	 */
	@JvmField val dateSmartText: ObservableField<String?> = dueDateObservable
	@JvmField val mDiscountValue: ObservableField<String?> = taxAmountObservable
	@JvmField val discountSmartText: ObservableField<String> = taxAmountTextObservable
	@JvmField val projectValue: ObservableField<String> = invoiceNumberTextObservable
	@JvmField val projectSmartText: ObservableField<String> = taxNumberObservable
	@JvmField val diacountTitleText: ObservableField<String> = vendorNameTextObservable
	@JvmField val deleteText: ObservableField<String> = removeButtonTitle
	@JvmField val amountRowVis: ObservableInt = date
	@JvmField val vatRowVis: ObservableInt = taxVisibilityObservable
	@JvmField val currencyRowVis: ObservableInt = paymentVisibilityObservable
	/**
	 * Both rows follow paymentVisibilityObservable.
	 */
	@JvmField val noteVis: ObservableInt = paymentVisibilityObservable
	@JvmField val discountRowVis: ObservableInt = draftVisibility
	@JvmField val rootRowVis: ObservableInt = documentTypeVisibility
	@JvmField val progressVis: ObservableInt = shareVisibility
	@JvmField val enableTax: ObservableBoolean = vatEnabledObservable
	@JvmField val disableTax: ObservableBoolean = vatEnabledFlag
	@JvmField val enableAmount: ObservableBoolean = canEditPaymentObservable
	@JvmField val enableEdits: ObservableBoolean = canEditInvoiceObservable
	/**
	 * Shares canEditInvoiceObservable with enableEdits.
	 */
	@JvmField val desEnable: ObservableBoolean = canEditInvoiceObservable
	@JvmField val ediEditsMode: ObservableBoolean = canEditDateObservable

	fun getTitleLabel(): String? = title.get()

	fun getStatusText(): String? = getPhotoStatusText()

	/**
	 * Focus handlers act only when focus is lost, through the set...Visible methods.
	 */
	fun onAmountFocusChanged(hasFocus: Boolean) = setAmountVisible(hasFocus)

	fun onDiscountFocusChanged(hasFocus: Boolean) = setTaxAmountVisible(hasFocus)

	fun onCurrencyFocusChanged(hasFocus: Boolean) = setVendorNameVisible(hasFocus)

	fun onProjectFocusChanged(hasFocus: Boolean) = setTaxNumberVisible(hasFocus)

	fun onReferenceFocus(hasFocus: Boolean) = setInvoiceNumberVisible(hasFocus)

	fun onTaxDisableCheckChanged(checked: Boolean) = setVatEnabled(checked)

	fun onAmountEditClick() = onTypeClick()

	fun onTitleEditClick() = onConfirm()

	fun onClickNote() = onDismiss()

	fun onVatClick() = onClose()

	fun onCostClick() = onEditCompleted()

	/** The scan button of the country forms: starts the smart scan of the document's file. */
	fun onScanClick() = recordSync()

	/*
	 * The rows of the country forms (NO and SE layouts), under the names their data-binding
	 * layouts call them by: the type, invoice date, payment date, due date and currency rows open
	 * their pickers, the supplier name, total VAT amount, invoice number, organisation number and
	 * amount boxes are formatted again when they lose focus, the check box marks the document paid.
	 */
	fun onAccountClick() = onTypeClick()

	fun onBankAccountClick() = onTypeClick()

	fun onHeaderClick() = onDismiss()

	fun onExchangeRateClick() = onClose()

	fun onSupplierClick() = onConfirm()

	fun onVatRateClick() = onConfirm()

	fun onTotalClick() = onEditCompleted()

	fun onDescriptionFocusChange(hasFocus: Boolean) = setVendorNameVisible(hasFocus)

	/**
	 * Refreshes the vendor name, as onDescriptionFocusChange does.
	 */
	fun onDateFocusChange(hasFocus: Boolean) = setVendorNameVisible(hasFocus)

	fun onVatAmountFocusChange(hasFocus: Boolean) = setTaxAmountVisible(hasFocus)

	/**
	 * Refreshes the tax amount, as onVatAmountFocusChange does.
	 */
	fun onAmountFocusChange(hasFocus: Boolean) = setTaxAmountVisible(hasFocus)

	fun onInvoiceNumberFocusChange(hasFocus: Boolean) = setInvoiceNumberVisible(hasFocus)

	fun onPriceFocusChange(hasFocus: Boolean) = setInvoiceNumberVisible(hasFocus)

	/**
	 * Refreshes the tax number.
	 */
	fun onPaymentDateFocusChange(hasFocus: Boolean) = setTaxNumberVisible(hasFocus)

	fun onDiscountFocusChange(hasFocus: Boolean) = setTaxNumberVisible(hasFocus)

	/**
	 * Refreshes the amount.
	 */
	fun onNoteFocusChange(hasFocus: Boolean) = setAmountVisible(hasFocus)

	/**
	 * Both check handlers store the VAT flag through setVatEnabled.
	 */
	fun onCheckChanged(checked: Boolean) = setVatEnabled(checked)

	fun onCheckBoxChanged(checked: Boolean) = setVatEnabled(checked)

	/**
	 * Writes the typed total VAT amount (TotalVatAmount), parsed as the amount is; empty or
	 * unparsable text clears it.
	 */
	val taxAmountWatcher: TextWatcher
		get() = object : DecimalTextWatcher() {
			// Stores parseAmount's result, so an empty or unparsable box clears the tax amount.
			override fun afterTextChanged(s: Editable) {
				super.afterTextChanged(s)
				invoiceData.taxAmount = parseAmount(s.toString())
			}
		}

	/**
	 * With '.' grouping and ',' decimal, "1.234,5" becomes "1234,5" and gives 1234.5. A lone ","
	 * becomes "", which parse rejects, so the result is null.
	 */
	private fun parseAmount(text: String): Double? {
		if (text.isEmpty()) return null
		val amount = if (text.endsWith(".") || text.endsWith(",")) text.substring(0, text.length - 1) else text
		return try {
			NumberFormat.getInstance().parse(amount.replace(DecimalFormatSymbols().groupingSeparator.toString(), ""))?.toDouble()
		} catch (ignore: ParseException) {
			null
		}
	}

	/*
	 * The text watchers of the country forms' boxes, under the names their data-binding layouts
	 * create them by: supplier name, total VAT amount, invoice number and organisation number.
	 */
	class ThirdTextWatcher(viewModel: MelviDorMetadataViewModel) : TextWatcher by viewModel.vendorNameWatcher
	/**
	 * The by clause reads the getter once, when the object is made, so each instance wraps its own
	 * watcher writing into this view model. FourthTextWatcher and AmountWatcher both write the tax
	 * amount.
	 */
	class FourthTextWatcher(viewModel: MelviDorMetadataViewModel) : TextWatcher by viewModel.taxAmountWatcher
	class EighthTextWatcher(viewModel: MelviDorMetadataViewModel) : TextWatcher by viewModel.invoiceNumberWatcher
	class NinthTextWatcher(viewModel: MelviDorMetadataViewModel) : TextWatcher by viewModel.taxNumberWatcher
	/**
	 * DateWatcher writes the vendor name like ThirdTextWatcher. PriceWatcher writes the invoice
	 * number, and DiscountWatcher writes the tax number.
	 */
	class DateWatcher(viewModel: MelviDorMetadataViewModel) : TextWatcher by viewModel.vendorNameWatcher
	class AmountWatcher(viewModel: MelviDorMetadataViewModel) : TextWatcher by viewModel.taxAmountWatcher
	class PriceWatcher(viewModel: MelviDorMetadataViewModel) : TextWatcher by viewModel.invoiceNumberWatcher
	class DiscountWatcher(viewModel: MelviDorMetadataViewModel) : TextWatcher by viewModel.taxNumberWatcher

	/**
	 * The main form's amount, discount, currency and project fields write their text into the
	 * document: the amount, the total VAT amount, the supplier name and the organisation number.
	 */
	class AmountTextWatcher(viewModel: MelviDorMetadataViewModel) : TextWatcher by viewModel.amountTextWatcher
	/**
	 * Uses the same tax-amount watcher as FourthTextWatcher.
	 */
	class DiscountTextWatcher(viewModel: MelviDorMetadataViewModel) : TextWatcher by viewModel.taxAmountWatcher
	/**
	 * Unlike vendorNameWatcher, stores an empty box as null. A later scan can then fill the name
	 * again, because onStatusChanged fills only null fields.
	 */
	class CurrencyTextWatcher(private val viewModel: MelviDorMetadataViewModel) : SimpleTextWatcher() {
		override fun afterTextChanged(s: Editable) {
			viewModel.invoiceData.vendorName = s.toString().ifEmpty { null }
		}
	}
	/**
	 * Stores an empty box as null, so a later scan may fill the tax number.
	 */
	class ProjectTextWatcher(private val viewModel: MelviDorMetadataViewModel) : SimpleTextWatcher() {
		override fun afterTextChanged(s: Editable) {
			viewModel.invoiceData.taxNumber = s.toString().ifEmpty { null }
		}
	}
}
