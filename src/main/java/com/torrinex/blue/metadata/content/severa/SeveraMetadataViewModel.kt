package com.torrinex.blue.metadata.content.severa

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomData
import com.torrinex.blue.expense.R
import app.common.MutableUniqueEventLiveData
import app.bottomslide.DocumentDetailsViewModel
import app.components.AppComponents
import di.DefaultAppComponents
import invoice.InvoiceData
import app.model.CaseItem
import app.model.ProductItem
import app.severa.MetadataEvent
import app.update.UpdateEvent
import customdata2.UiState
import integration.data.Integration
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the data shown on the Severa metadata screen.
 */
class SeveraMetadataViewModel(
	components: AppComponents,
	savedStateHandle: SavedStateHandle
) : DocumentDetailsViewModel<InvoiceData>((components as DefaultAppComponents).userRepository, savedStateHandle) {

	/**
	 * Every dependency is read from the same component cast to DefaultAppComponents, so the
	 * constructor fails with a ClassCastException for any other AppComponents.
	 */
	val caseSource = (components as DefaultAppComponents).configStore
	val customerSource = (components as DefaultAppComponents).sessionStore
	val phaseSource = (components as DefaultAppComponents).networkClient
	@JvmField val timeSource = (components as DefaultAppComponents).analyticsTracker
	@JvmField val productSource = (components as DefaultAppComponents).cacheManager
	val navigationSource = (components as DefaultAppComponents).documentStore
	private val caseNavigator = (components as DefaultAppComponents).settingsProvider
	private val productRepository = (components as DefaultAppComponents).resourceLoader
	@JvmField val dateHolder = (components as DefaultAppComponents).permissionChecker

	@JvmField val customData = SeveraFormLists()
	@JvmField val events = MutableUniqueEventLiveData<MetadataEvent>()

	val amountLabel = ObservableField<String>()
	@JvmField val startDateDisplay = ObservableField<String>()
	@JvmField val endDateText = ObservableField<String>()
	@JvmField val endTimeText = ObservableField<String>()
	@JvmField val startDateText = ObservableField<String>()
	@JvmField val startTimeText = ObservableField<String>()
	@JvmField val amountText = ObservableField<String>()
	@JvmField val dueAmountLabel = ObservableField<String>()
	@JvmField val startDateLabel = ObservableField<String>()
	val productVisibility = ObservableInt()
	val startTimeVisibility = ObservableInt()
	val hasCaseName = ObservableBoolean()
	val hasProductName = ObservableBoolean()
	val endDateVisibility = ObservableInt()
	val caseText = ObservableField<String>()
	val productRowVisibility = ObservableInt()
	val productName = ObservableField<String>()
	val vatText = ObservableField<String>()

	/*
	 * The base screen's values under the names the form's binding reads them by: the send
	 * button's title, the document holder (shown for document files), the information part
	 * (hidden while a new document slides in) and the scan status.
	 */
	@JvmField val secondaryButtonText: ObservableField<String> = sendButtonTitle
	@JvmField val documentHolderVisibility: ObservableInt = attachVisibility
	@JvmField val infoVisibility: ObservableInt = draftVisibility
	@JvmField val progressVisibility: ObservableInt = shareVisibility
	/** Whether the boxes can be edited: a document the accountant verified is shown, not edited. */
	@JvmField val editable = ObservableBoolean(!metadata.verified)

	/**
	 * The note box; DetailsViewModel.NoteTextWatcher writes what is typed into the same member.
	 */
	@JvmField val descriptionText = ObservableField<String>(metadata.id)

	/** The document this form edits. */
	private val invoice: InvoiceData get() = metadata

	/** The document under the name the form and its amount watcher write to. */
	val inputs: InvoiceData get() = metadata

	/** Strings come from the screen's resource provider. */
	private val context get() = resourceProvider

	/**
	 * Falls back to a new empty instance when the invoice carries no Severa data, so the getters
	 * below never see a null holder.
	 */
	@JvmField val severaData: SeveraCustomData = invoice.severaCustomData ?: SeveraCustomData()

	@JvmField
	var endDateVisible: Boolean = false

	var hasVat: Boolean = false


	init {
		// Set only here, so it reflects whether the invoice had an amount when this view model was
		// created.
		hasVat = invoice.amount != null
		endDateText.set(getEndDateText())
		endTimeText.set(getEndTimeText())
		startDateText.set(getStartDateText())
		startTimeText.set(getStartTimeText())
		amountText.set(getAmountText())
		dueAmountLabel.set(getDueAmountLabel())
		startDateLabel.set(getStartDateLabel())
		productVisibility.set(getProductVisibility())
		startTimeVisibility.set(getStartTimeVisibility())
		hasCaseName.set(hasCaseName())
		hasProductName.set(hasProductName())
		// endDateVisible is still false at this point, so the end date always starts hidden until
		// setEndDateVisible is called.
		endDateVisibility.set(if(endDateVisible) View.VISIBLE else View.GONE)
		caseText.set(getCaseText())
		// INVISIBLE rather than GONE, so the product row keeps its space when no product is
		// chosen.
		productRowVisibility.set(if (severaData.product == null) View.INVISIBLE else View.VISIBLE)
		productName.set(getProductName())
		vatText.set(getVatText())
	}

	override fun handleSelectedOption(status: UpdateEvent.UpdateFinished) {
		val result = status.result
		val metadata = result.metadata
		val amount = metadata.confidence
		val documentId = metadata.documentId

		// The scanned amount is applied only when the invoice has none yet and the selected case
		// name matches documentId, ignoring case.
		if (amount != null && documentId != null && invoice.amount == null) {
			if (getSelectedCaseName()?.equals(documentId, ignoreCase = true) == true) {
				invoice.amount = amount

				amountText.set(getAmountText())
				amountLabel.set(getAmountText())
			}
		}

		val startDate = metadata.invoiceDate
		// A scanned invoice date always overwrites the current start date and is also emitted as
		// an event.
		if (startDate != null) {
			severaData.startDateUtc = startDate
			startDateText.set(getStartDateText())
			startDateDisplay.set(getStartDateText())
			events.setEvent(MetadataEvent.StartDateUpdateEvent(startDate))
		}

		invoice.smartScanResultUrl = result.smartScanResultUrl
	}

	@JvmName("caseTextValue") // the bound caseText field takes the getter name on the JVM
	fun getCaseText(): String {
		val case = severaData.evriLin
		val builder: StringBuilder

		if (case != null) {
			builder = StringBuilder(case.name)

			// Task names are listed only when the case has more than one task, and only for tasks
			// with hierarchyLevel above 0. For example, case "A" with tasks [root at level 0, "B"
			// at level 1] gives "A\nB".
			if (case.tasks.size > 1) {
				for (task in case.tasks) {
					val taskName = task.name
					if (task.hierarchyLevel > 0) {
						builder.append("\n").append(taskName)
					}
				}
			}
		}
		else {
			builder = StringBuilder(context.getString(R.string.torrinex_blue_spinner_nothing_chosen))
		}

		return builder.toString()
	}

	fun getEndDateText() = severaData.endDateUtc?.let { SimpleDateFormat.getDateInstance().format(it) }

	fun getEndTimeText() = severaData.endDateUtc?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(it) }

	fun getAmountText() = invoice.amount?.let {
		// Uses the default locale's grouping and decimal marks. For example, 1234.5 becomes
		// "1,234.50" in an English locale. Returns null when there is no amount.
		with(Locale.getDefault()) { String.format(this, "%,.2f", it) }
	}

	fun getDueAmountLabel(): String {
		// Prefers the invoice's own dueAmountText and falls back to the selected case name. The
		// plain label is shown when both are null.
		val case = invoice.dueAmountText ?: getSelectedCaseName()

		return if (case != null) {
			"${getString(R.string.torrinex_blue_metadata_more_information_due_amount)} (${case})"
		}
		else {
			getString(R.string.torrinex_blue_metadata_more_information_due_amount)
		}
	}

	@JvmName("productNameValue") // the bound productName field takes the getter name on the JVM
	fun getProductName() = severaData.product?.name ?: context.getString(R.string.torrinex_blue_spinner_nothing_chosen)

	/**
	 * Returns null when the list is null or empty.
	 */
	fun getSelectedCaseName() = customData.products?.takeIf { it.isNotEmpty() }?.get(0)?.note

	/**
	 * Returns "" rather than null when there is no start date, unlike the end-date getters.
	 */
	fun getStartDateText() = severaData.startDateUtc?.let { (SimpleDateFormat.getDateInstance().format(it)) } ?: ""

	fun getStartDateLabel(): String = if (severaData.product == null)
		getString(R.string.torrinex_blue_label_date)
	else
		getString(R.string.torrinex_blue_metadata_start_date)

	fun getOrCreateStartDate(): Date {
		// Has a side effect: when no start date exists, today's date with its time reset is stored
		// before being returned.
		return severaData.startDateUtc ?: run {
			dateHolder.setInitialDate(Date())
			dateHolder.resetTime()

			severaData.startDateUtc = dateHolder.getDate()

			dateHolder.getDate()
		}
	}

	/**
	 * Hides the start time text whenever the start time row is INVISIBLE, which happens when no
	 * active product is chosen.
	 */
	fun getStartTimeText(): String? = if (getStartTimeVisibility() == View.INVISIBLE)
		null
	else
		severaData.startDateUtc?.let { (DateFormat.getTimeInstance(DateFormat.SHORT).format(it)) }

	@JvmName("startTimeVisibilityValue") // the bound startTimeVisibility field takes the getter name on the JVM
	fun getStartTimeVisibility(): Int = if (getProductVisibility() == View.GONE) {
		View.INVISIBLE
	}
	else {
		View.VISIBLE
	}

	@JvmName("productVisibilityValue") // the bound productVisibility field takes the getter name on the JVM
	fun getProductVisibility(): Int = if (severaData.product == null) {
		View.GONE
	}
	else {
		val product = severaData.product?.let {
			ProductItem(
				guid = it.guid,
				productName = it.name,
				useStartAndEndTime = it.useStartAndEndTime,
				vatPercentage = severaData.vatPercentage,
				currencyCode = invoice.dueAmountText,
				price = invoice.amount
			)
		}

		// Visible only when the product has a non-empty guid and is active.
		if (product != null && product.guid.isNotEmpty() && product.active) View.VISIBLE else View.GONE
	}

	/**
	 * Shows up to four decimals with trailing zeros dropped. For example, 24.0 gives "24%" and
	 * 12.34567 gives "12.3457%".
	 */
	@JvmName("vatTextValue") // the bound vatText field takes the getter name on the JVM
	fun getVatText() = severaData.vatPercentage?.let { "${DecimalFormat("#.####").format(it)}%" }

	/**
	 * Only SmartScan invoices qualify, and at least one case needs a non-empty guid.
	 */
	fun hasCaseName(): Boolean = invoice.fromSmartScan &&
		customData.cases?.
			takeIf { it.isNotEmpty() }?.
			any { it.guid.isNotEmpty() } == true

	fun hasProductName(): Boolean = invoice.fromSmartScan &&
		customData.products?.
			takeIf { it.isNotEmpty() }?.
			any { it.guid.isNotEmpty() } == true

	fun refreshDates() {
		productVisibility.set(getProductVisibility())
		startTimeVisibility.set(getStartTimeVisibility())

		// For products without start and end time, any end date is cleared and the start date is
		// reset through dateHolder, defaulting to now.
		severaData.product?.takeIf { !it.useStartAndEndTime }?.let {
			severaData.endDateUtc?.let {
				severaData.endDateUtc = null
				endDateText.set(getEndDateText())
				setEndDate(null)
			}

			dateHolder.setInitialDate(severaData.startDateUtc ?: Date())
			setStartDate(dateHolder.getDate())
		}
	}

	fun setEndDate(date: Date?) {
		severaData.endDateUtc = date
		endTimeText.set(getEndTimeText())
	}

	fun setEndDateVisible(visible: Boolean) {
		this.endDateVisible = visible
		// Keeps the field and the bound visibility in step.
		endDateVisibility.set(if(visible) View.VISIBLE else View.GONE)
	}

	fun setStartDate(date: Date?) {
		severaData.startDateUtc = date
		startTimeText.set(getStartTimeText())
	}

	fun setVatPercentage(vatPercentage: Double?) {
		severaData.vatPercentage = vatPercentage
		vatText.set(getVatText())
	}

	// The texts under the names the form and its observers use.
	fun formatCaseText() = getCaseText()

	fun formatProductName() = getProductName()

	fun formatVatText() = getVatText()

	/**
	 * Downloads the Severa custom data (cases, products and taxes) again; the lists reach the form
	 * through the local store. A failed download is shown as CustomDataDownloadErrorEvent.
	 */
	fun loadSeveraProducts() {
		addDisposable(productRepository.getPendingItems()
			.observeOn(getMainScheduler())
			.subscribe { state ->
				if (state is UiState.Error) {
					events.setEvent(MetadataEvent.CustomDataDownloadErrorEvent(state.throwable))
				}
			})
		caseNavigator.forIntegration(Integration.SEVERA).update()
	}

	/**
	 * Makes this document's case the one the case and phase pickers share.
	 */
	fun loadCurrentCase() {
		productSource.model.setSelectedCase(severaData.evriLin)
	}
}

// InvoiceData's members under the names this form uses (see quaveren/BasicMetadataConverter).
private var InvoiceData.amount: Double?
	get() = totalWithoutVat
	set(value) {
		totalWithoutVat = value
	}
private val InvoiceData.dueAmountText: String? get() = paymentTerms
private var InvoiceData.smartScanResultUrl: String?
	get() = text
	set(value) {
		text = value
	}
/** The document can still be changed (CanDelete); the case and product boxes are enabled only then. */
private val InvoiceData.fromSmartScan: Boolean get() = sent
