/*
 * Holds the observable title and text colour that one list row binds to.
 */
package app.evrilin

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class CaseItemViewModel {

    val title = ObservableField<String>()

    val textColor = ObservableInt()
}
