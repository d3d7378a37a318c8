package app.picker3

import activity.result.ResultLauncher
import androidx.activity.result.a_2
import androidx.fragment.app.t_2
import invoice.InvoiceData

interface ImagePicker : ResultLauncher {
    /**
     * Both invoiceData and callback are optional and may be passed as null.
     */
    fun launchPicker(fragmentManager: t_2, invoiceData: InvoiceData?, callback: ((a_2) -> Unit)?)
}
