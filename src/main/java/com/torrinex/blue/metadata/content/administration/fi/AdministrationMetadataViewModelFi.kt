package com.torrinex.blue.metadata.content.administration.fi

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import app.dependencies.Dependencies
import com.torrinex.blue.metadata.content.administration.other.AdministrationMetadataViewModel
import document.model.DocumentType

class AdministrationMetadataViewModelFi(
    dependencies: Dependencies,
    savedStateHandle: SavedStateHandle
) : AdministrationMetadataViewModel(dependencies, savedStateHandle) {

    val referenceText2 = ObservableField<String>()
    val referenceVisibility = ObservableInt()

    init {
        referenceText2.set(invoiceData.customerEmail)

        // The reference row needs both the details section not hidden and an invoice type. It is
        // computed once at construction.
        referenceVisibility.set(
            if (detailsVisibility() != View.GONE && invoiceData.documentType == DocumentType.INVOICE.value)
                View.VISIBLE
            else
                View.GONE
        )
    }
}
