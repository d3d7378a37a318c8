/*
 * Holds an observable string and flag for a data-bound layout to read.
 */
package app.amount

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ObservableFields{

    val text = ObservableField<String>()

    val enabled = ObservableBoolean()

}
