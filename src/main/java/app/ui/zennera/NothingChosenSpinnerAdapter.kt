/*
 * Spinner adapter for payload values that starts with a placeholder item showing the
 * nothing-chosen text.
 */
package app.ui.zennera

import android.content.Context
import android.widget.ArrayAdapter
import com.torrinex.blue.domain.integration.zennera.model.ZenneraPayloadValue
import com.torrinex.blue.expense.R

class NothingChosenSpinnerAdapter(context: Context) :
    ArrayAdapter<ZenneraPayloadValue>(context, R.layout.blue_spinner_item) {

    init {
        val nothingChosenValue = context.getString(R.string.torrinex_blue_spinner_nothing_chosen)
        // Added in init, so the placeholder sits at position 0 before any other values, with its
        // empty-value flag set to true.
        add(ZenneraPayloadValue("", nothingChosenValue, "", true))
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
