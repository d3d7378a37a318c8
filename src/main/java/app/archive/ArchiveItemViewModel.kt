/*
 * Backs one archive row through data-binding fields. bindMetadata keeps the document and fills the
 * date, and the setters fill the title, icon and type label. A click hands the kept document to
 * the shared LiveData through publishMetadata. The row must be bound before it is clicked.
 */
package app.archive

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.torrinex.blue.expense.R
import document.model.DocumentType
import invoice.InvoiceData
import util.resources.ResourceProvider
import java.text.SimpleDateFormat

open class ArchiveItemViewModel(
        protected val appContext: ResourceProvider,
        val metadataLiveData: MutableLiveData<InvoiceData>
) {

    val title = ObservableField<String?>()
    val visibility = ObservableInt()
    val dateText = ObservableField<String?>()
    val typeLabel = ObservableInt()
    val icon = ObservableField<Drawable?>()
    /**
     * Only bindMetadata sets this. publishMetadata reads it, so publishing before any bind throws
     * the lateinit access error.
     */
    private lateinit var mMetadata: InvoiceData

    /**
     * Null or empty text gives GONE, so the row takes no space. Any other text gives VISIBLE.
     */
    fun getVisibilityFor(string: String?) = if (!TextUtils.isEmpty(string)) View.VISIBLE else View.GONE

    open fun bindMetadata(metadata: InvoiceData) {
        mMetadata = metadata
        // Uses the default date style of the current locale.
        dateText.set(SimpleDateFormat.getDateInstance().format(metadata.date))
    }

    fun setIcon(drawable: Drawable) {
        // The check compares references, not contents, so an equal but distinct drawable is still
        // set.
        if (drawable !== icon.get()) {
            icon.set(drawable)
        }
    }

    fun setTitle(newTitle: String?) {
        if (newTitle !== title.get()) {
            title.set(newTitle)
        }
    }

    fun setTypeLabel(newTypeLabel: Int) {
        // Maps a numeric DocumentType value to a label string resource. For example,
        // DocumentType.RECEIPT.value gives R.string.torrinex_blue_receipt. A number that matches
        // none of the seven types gets the unknown-type label.
        typeLabel.set(
                when (newTypeLabel) {
                    DocumentType.INVOICE.value -> R.string.torrinex_blue_invoice
                    DocumentType.RECEIPT.value -> R.string.torrinex_blue_receipt
                    DocumentType.DOCUMENT.value -> R.string.torrinex_blue_document
                    DocumentType.CREDIT_NOTE.value -> R.string.torrinex_blue_label_type_credit_note
                    DocumentType.PAYMENT.value -> R.string.torrinex_blue_label_type_payment
                    DocumentType.REMINDER.value -> R.string.torrinex_blue_label_type_reminder
                    DocumentType.OTHER.value -> R.string.torrinex_blue_label_type_other
                    else -> R.string.torrinex_blue_document_type_unknown
                }
        )
    }

    fun publishMetadata() {
        // Assigning value directly means this must run on the main thread.
        metadataLiveData.value = mMetadata
    }

    /** The resource provider under the names the row presenters use. */
    protected val resourceManager: ResourceProvider get() = appContext
    protected val resourceProvider: ResourceProvider get() = appContext

    /**
     * Lets subclasses write resourceProvider.drawable(id).
     */
    protected fun ResourceProvider.drawable(@DrawableRes id: Int): Drawable = getDrawable(id)

    /** The title row's visibility, as the row layouts name it. */
    val titleVisibility: ObservableInt get() = visibility

    /** The date is set for every bound document, so its row stays visible. */
    val dateVisibility = ObservableInt(View.VISIBLE)

    /** A tap on the row hands the bound document to the list's click listener. */
    fun onItemClick() = publishMetadata()

    /**
     * Behaves exactly like onItemClick.
     */
    fun onItemClicked() = publishMetadata()
}
