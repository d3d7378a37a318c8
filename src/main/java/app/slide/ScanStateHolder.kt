/*
 * Keeps the smart-scan state in observable fields for data binding, together with the status text
 * and visibility derived from it. updateState is the only writer. The constructor calls it with
 * null, so the text starts null and the visibility starts as GONE.
 */
package app.slide

import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.torrinex.blue.expense.R

import app.update.UpdateEvent

import util.resources.ResourceProvider

class ScanStateHolder(private val resourceManager: ResourceProvider) {

    /**
     * The fields state, status and updateEvent hold this same ObservableField instance. A set made
     * through any of these names notifies every binding.
     */
    @JvmField val scanState: ObservableField<UpdateEvent?> = ObservableField()

    fun getScanState(): ObservableField<UpdateEvent?> = scanState

    /** The scan state under the names the form layouts bind it by. */
    @JvmField
    val state: ObservableField<UpdateEvent?> = scanState
    @JvmField
    val status: ObservableField<UpdateEvent?> = scanState
    @JvmField
    val updateEvent: ObservableField<UpdateEvent?> = scanState

    val statusText = ObservableField<String?>()
    val statusVisibility = ObservableInt()

    init {
        updateState(null)
    }

    fun updateState(state: UpdateEvent?) {
        // The identity check skips a redundant set, but the text and visibility below are still
        // recomputed on each call.
        if (state !== scanState.get()) {
            scanState.set(state)
        }

        statusText.set(
            when (state) {
                is UpdateEvent.UpdateStarted ->
                    resourceManager.getString(R.string.torrinex_blue_smart_scan_in_progress)

                is UpdateEvent.UpdateFinished -> resourceManager.getString(R.string.torrinex_blue_smart_scan_finished)

                is UpdateEvent.UpdateError -> resourceManager.getString(R.string.torrinex_blue_smart_scan_failed)
                else -> null
            }
        )

        // Only a finished scan shows the status view. Started, error and null states all hide it
        // with GONE, even though started and error still set a text.
        statusVisibility.set(if (state is UpdateEvent.UpdateFinished) View.VISIBLE else View.GONE)
    }

    /** Shows the given scan state (see updateState). */
    fun update(state: UpdateEvent?) = updateState(state)
}
