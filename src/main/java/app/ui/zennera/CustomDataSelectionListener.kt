/*
 * Copies a spinner's chosen value into the matching custom-data field of the activity's view
 * model. Selecting an item changes the field in place, so the list the view model returns must be
 * the one it keeps.
 */
package app.ui.zennera

import android.view.View
import android.widget.AdapterView
import com.torrinex.blue.domain.integration.zennera.model.ZenneraPayloadValue
import com.torrinex.blue.metadata.content.zennera.payloads.ZenneraPayloadsActivity

class CustomDataSelectionListener(
    private val activity: ZenneraPayloadsActivity,
    private val fieldId: String
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Adapter items must be ZenneraPayloadValue, or this cast throws.
        val value = parent.getItemAtPosition(position) as ZenneraPayloadValue

        // Ids are compared ignoring case, and the loop stops at the first match; with no match,
        // nothing changes.
        for (payload in activity.getViewModel().getCustomDataValues()) {
            if (payload.id.equals(fieldId, true)) {
                // Copying the empty-value flag lets a choice of the placeholder mark the field
                // empty.
                payload.valueId = value.id
                payload.valueTitle = value.title
                payload.valueSubTitle = value.subTitle
                payload.isEmptyValue = value.isEmptyValue
                break
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }
}
